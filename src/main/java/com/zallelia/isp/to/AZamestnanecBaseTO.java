package com.zallelia.isp.to;

/**
 * Base holder for one employee's report fields. Setters only store what they get; nothing here
 * checks ranges or codebook values, or recomputes totals. String fields start as "" rather than
 * null, and numeric fields start at 0.
 */
public abstract class  AZamestnanecBaseTO {

    /*
     * Platnost nejpozšdějšího výkazu
     */  
    private String AA0126 = "";
    /**
     * AA0231 is an int while the neighbouring AA0211 is a short. A value copied between them must
     * fit into -32768..32767 or it wraps silently.
     */
    private int AA0231; // od
    private short AA0211;

    /*
     * Pohlaví
     * M - muž
     * Ž - žena
     */
    private char AA0223 = '?';
    /*
     * Vyplňuje se v případě, že výkaz je na formuláři vyplňován ručně.
     * Označuje řádek v sekci II na novém formuláři výkazu.
     * Např. Vyplní se „AA01“ nebo „AA18“ nebo „AA22“.
     * U výkazů z datového souboru se AA0033 ignoruje a sekce II se 
     * vyplní vždy pro celý výkaz.
     */
    private String AA0033 = "";
    /*
     * Pracovní pozice - sekce II, řádek 1 formuláře
     */
    private String AA0690 = "";
    
    /*
     * Ženy - sekce III, řádek 1 formuláře
     */
    private String AA0091 = "";

    /*
     * Muži - sekce III, řádek 18 formuláře
     */
    private String AA0013 = "";

    // Od
    private int AA0125;
    // Do
    private short AA0130;
    // Dosažená délka praxe - v celýh rocích
    private double AA0131;
    // zařazení se zdravotním postižením
    private double AA0225;
    // Typ zařazení do kvóty (číselník) 
    private double AA0216;
    
    /*
     * Doba trvání pracovního poměru do...
     * číselník)
     * 1 - trvá nad 10 měsíců
     * 2 - trvá nad 3 až 10 měsíců
     * 3 - trvá nad 1 až 3 měsíce
     * 4 - trvá do 1 měsíce
     */
    private short AA0218;
    
    /*
     * Doba trvání pracovního poměru od...
     * číselník)
     * 1 - trvá nad 10 měsíců
     * 2 - trvá nad 3 až 10 měsíců
     * 3 - trvá nad 1 až 3 měsíce
     * 4 - trvá do 1 měsíce
     */
    private short AA0219;

    
    /*
     * Vyplňuje se pouze v případě, že výkaz je zaslán jako datový soubor.
     * Číselník 210
     * 1 - s neúplným pracovním úvazkem (PÚ)
     * 2 - s neúplným úvazkem v kratším pracovním režimu                                                     
     * 3 - s neúplným úvazkem u osoby pečující o dítě                      
     * 4 - s neúplným úvazkem z důvodu zdravotního stavu – zdravotní omezení                    
     * 5 - s neúplným úvazkem z důvodu sezónního zaměstnání nebo projektového zaměstnání po část roku      
     * 6 - s neúplným úvazkem z důvodu studia v denní formě studia                    
     * 7 - s neúplným úvazkem z jiného důvodu                 
     * 8 - s plným úvazkem                      
     */
    private short AA0210;
    
    /*
     * Čistá měsíční mzda (bez odstupného, náhrad apod.)(v celých Kč)
     */ 
    private double AA0132;
    /*
     * Plat (1-ř. 01)
     */ 
    private double AA0133;
    /*
     * Náhrady platu (1-ř. 02)
     */ 
    private double AA0134;
    /*
     * Osobní ohodnocení (1-ř. 03a)
     */ 
    private double AA0135;
    /*
     * Ostatní příplatky (1-ř. 03b)
     */
    private double AA0136;
    /*
     * Doba trvání placeného studijního volna (1-ř. 2001)
     */ 
    private short AA0137;
    /**
     * AA0127, AA0128 and AA0129 are shorts with no range check. Values above 32767 cannot be held.
     */
    private short AA0127;
    private short AA0128;
    private short AA0129;
    /*
     * Odměny
     */ 
    private long AA0138;
    /*
     * Odstupné
     */ 
    private long AA0139;
    /*
     * Náhrady
     */ 
    private long AA0140;
    /*
     * Doplatek do minimální mzdy
     */ 
    private long AA0141;
    /*
     * Stravné
     */ 
    private long AA0142;
    /*
     * Cestovné
     */ 
    private long AA0143;
    /*
     * Jiné
     */ 
    private long AA0144;
    /*
     * Ostatní plnění (AA0138 + AA0139 + AA0140 + AA0141 + AA0142 + AA0143 + AA0144)
     */ 
    private long AA0145;
    /*
     *  alimenty (1-ř. 1813)
     */ 
    private long AA0146;
    /*
     * Odpočitatelné položky - sráženo celkem
     */ 
    private long AA0147;
    /*
     * Daň z příjmů vypočtená ze zdanitelné částky a zdanitelného základu (1-ř. 09)
     */ 
    private long AA0148;
    /*
     * Sleva na dani (1-ř. 97)
     */ 
    private long AA0160;
    /*
     * Daňové zvýhodnění na děti
     */ 
    private long AA0162;    
    /*
     * Daňový bonus na děti
     */ 
    private long AA0150;
    /*
     * Daň
     */ 
    private long AA0239;
    /*
     * Formou stravních lístků
     */ 
    private long AA0240;
    /*
     * Druh daňového zvýhodnění (1-ř. 36b)
     */ 
    private long AA0151;
    /*
     * výpis položek odpočtu zdravotního pojištění
     */ 
    private long AA0152;
    /*
     * Základ pro výpočet SP a ZP
     */ 
    private long AA0153;
    /*
     * Pojistné na sociální zabezpečení
     */ 
    private long AA0154;
    /*
     * Pojistné na zdravotní pojištění
     */ 
    private long AA0155;
    /*
     * Nemocenské
     */ 
    private long AA0156;
    /*
     * Ostatní výplaty a plnění celkem
     *
     */ 
    private long AA0157;
    /*
     * Peněžitá pomoc v mateřství a ošetřovné, podpora při tělesné výchově a sportu, aj.
     */ 
    private long AA0163;
    /*
     * Celkové zdaňované příjmy (AA0145 + AA0146)
     */ 
    private long AA0161;
    /*
     * Zdanitelné částky jiného druhu, než ZC1 s příslušnou sazbou daně (1-ř. 05+07+08+12+12a+32+33+38)
     */ 
    private long AA0237;
    /*
     * Odvody soukromého zaměstnavatele na důchodové připojištění, pojištění, na penzijní připojištění, apod.
     */ 
    private long AA0238;
    /*
     * cestovné
     */ 
    private long AA0158;
    /*
     * stravné
     */ 
    private long AA0159;
    /*
     * Odpracované hodiny (včetně práce přes čas) za celý rok
     */ 
    private double AA0165;
    /*
     * placené
     */ 
    private long AA0166;
    /*
     * neplacené
     */ 
    private long AA0167;
    /*
     * Vyplňuje se v případě dnů OČR.
     */ 
    private long AA0168;
    /*
     * Počet zaměstnanců sociálně nebo zdravotně znevýhodněných (včetně zdravotně postižených)
     * na základě potvrzení MPSV
     */ 
    private long AA0710;// CLEAR
    private long AA0711;// IMPAIRED
    private long AA0712;// COMBINED
    private long AA0713;// DISABLED
    
    private long AA0714; // 199
    private long AA0715; // 198
    
    /**
     * Starts false, and only setErrorsOccured changes it. Processing code must set it; once true,
     * it stays true until reset explicitly.
     */
    private boolean errorsOccured = false;
    
  
    public String getAA0013() {
        return AA0013;
    }

    public void setAA0013(String aa0013) {
        AA0013 = aa0013;
    }

    public String getAA0033() {
        return AA0033;
    }

    public void setAA0033(String aa0033) {
        AA0033 = aa0033;
    }

    public String getAA0091() {
        return AA0091;
    }

    public void setAA0091(String aa0091) {
        AA0091 = aa0091;
    }

    public int getAA0125() {
        return AA0125;
    }

    public void setAA0125(int aa0125) {
        AA0125 = aa0125;
    }

    public String getAA0126() {
        return AA0126;
    }

    public void setAA0126(String aa0126) {
        AA0126 = aa0126;
    }

    public short getAA0127() {
        return AA0127;
    }

    public void setAA0127(short aa0127) {
        AA0127 = aa0127;
    }

    public short getAA0128() {
        return AA0128;
    }

    public void setAA0128(short aa0128) {
        AA0128 = aa0128;
    }

    public short getAA0129() {
        return AA0129;
    }

    public void setAA0129(short aa0129) {
        AA0129 = aa0129;
    }

    public short getAA0130() {
        return AA0130;
    }

    public void setAA0130(short aa0130) {
        AA0130 = aa0130;
    }

    public double getAA0131() {
        return AA0131;
    }

    public void setAA0131(double aa0131) {
        AA0131 = aa0131;
    }

    public double getAA0132() {
        return AA0132;
    }

    public void setAA0132(double aa0132) {
        AA0132 = aa0132;
    }

    public double getAA0133() {
        return AA0133;
    }

    public void setAA0133(double aa0133) {
        AA0133 = aa0133;
    }

    public double getAA0134() {
        return AA0134;
    }

    public void setAA0134(double aa0134) {
        AA0134 = aa0134;
    }

    public double getAA0135() {
        return AA0135;
    }

    public void setAA0135(double aa0135) {
        AA0135 = aa0135;
    }

    public double getAA0136() {
        return AA0136;
    }

    public void setAA0136(double aa0136) {
        AA0136 = aa0136;
    }

    public short getAA0137() {
        return AA0137;
    }

    public void setAA0137(short aa0137) {
        AA0137 = aa0137;
    }

    public long getAA0138() {
        return AA0138;
    }

    public void setAA0138(long aa0138) {
        AA0138 = aa0138;
    }

    public long getAA0139() {
        return AA0139;
    }

    public void setAA0139(long aa0139) {
        AA0139 = aa0139;
    }

    public long getAA0140() {
        return AA0140;
    }

    public void setAA0140(long aa0140) {
        AA0140 = aa0140;
    }

    public long getAA0141() {
        return AA0141;
    }

    public void setAA0141(long aa0141) {
        AA0141 = aa0141;
    }

    public long getAA0142() {
        return AA0142;
    }

    public void setAA0142(long aa0142) {
        AA0142 = aa0142;
    }

    public long getAA0143() {
        return AA0143;
    }

    public void setAA0143(long aa0143) {
        AA0143 = aa0143;
    }

    public long getAA0144() {
        return AA0144;
    }

    public void setAA0144(long aa0144) {
        AA0144 = aa0144;
    }

    public long getAA0145() {
        return AA0145;
    }

    /**
     * Stores the value as given and does not sum AA0138..AA0144. The caller keeps the total
     * consistent. For example, 1000 + 0 + 200 + 0 + 300 + 0 + 500 must give 2000 here.
     */
    public void setAA0145(long aa0145) {
        AA0145 = aa0145;
    }

    public long getAA0146() {
        return AA0146;
    }

    public void setAA0146(long aa0146) {
        AA0146 = aa0146;
    }

    public long getAA0147() {
        return AA0147;
    }

    public void setAA0147(long aa0147) {
        AA0147 = aa0147;
    }

    public long getAA0148() {
        return AA0148;
    }

    public void setAA0148(long aa0148) {
        AA0148 = aa0148;
    }

    public long getAA0150() {
        return AA0150;
    }

    public void setAA0150(long aa0150) {
        AA0150 = aa0150;
    }

    public long getAA0151() {
        return AA0151;
    }

    public void setAA0151(long aa0151) {
        AA0151 = aa0151;
    }

    public long getAA0152() {
        return AA0152;
    }

    public void setAA0152(long aa0152) {
        AA0152 = aa0152;
    }

    public long getAA0153() {
        return AA0153;
    }

    public void setAA0153(long aa0153) {
        AA0153 = aa0153;
    }

    public long getAA0154() {
        return AA0154;
    }

    public void setAA0154(long aa0154) {
        AA0154 = aa0154;
    }

    public long getAA0155() {
        return AA0155;
    }

    public void setAA0155(long aa0155) {
        AA0155 = aa0155;
    }

    public long getAA0156() {
        return AA0156;
    }

    public void setAA0156(long aa0156) {
        AA0156 = aa0156;
    }

    public long getAA0157() {
        return AA0157;
    }

    public void setAA0157(long aa0157) {
        AA0157 = aa0157;
    }

    public long getAA0158() {
        return AA0158;
    }

    public void setAA0158(long aa0158) {
        AA0158 = aa0158;
    }

    public long getAA0159() {
        return AA0159;
    }

    public void setAA0159(long aa0159) {
        AA0159 = aa0159;
    }

    public long getAA0160() {
        return AA0160;
    }

    public void setAA0160(long aa0160) {
        AA0160 = aa0160;
    }

    public long getAA0161() {
        return AA0161;
    }

    /**
     * Not derived either. With AA0145 = 2000 and AA0146 = 150, the matching value is 2150. It must
     * be set explicitly after both parts are known.
     */
    public void setAA0161(long aa0161) {
        AA0161 = aa0161;
    }

    public long getAA0162() {
        return AA0162;
    }

    public void setAA0162(long aa0162) {
        AA0162 = aa0162;
    }

    public long getAA0163() {
        return AA0163;
    }

    public void setAA0163(long aa0163) {
        AA0163 = aa0163;
    }

    public double getAA0165() {
        return AA0165;
    }

    /**
     * A double, because hours for a whole year may include fractions. The day and count fields
     * that follow are whole longs.
     */
    public void setAA0165(double aa0165) {
        AA0165 = aa0165;
    }

    public long getAA0166() {
        return AA0166;
    }

    public void setAA0166(long aa0166) {
        AA0166 = aa0166;
    }

    public long getAA0167() {
        return AA0167;
    }

    public void setAA0167(long aa0167) {
        AA0167 = aa0167;
    }

    public long getAA0168() {
        return AA0168;
    }

    public void setAA0168(long aa0168) {
        AA0168 = aa0168;
    }

    public short getAA0210() {
        return AA0210;
    }

    public void setAA0210(short aa0210) {
        AA0210 = aa0210;
    }

    public short getAA0211() {
        return AA0211;
    }

    public void setAA0211(short aa0211) {
        AA0211 = aa0211;
    }

    public double getAA0216() {
        return AA0216;
    }

    public void setAA0216(double aa0216) {
        AA0216 = aa0216;
    }

    public short getAA0218() {
        return AA0218;
    }

    public void setAA0218(short aa0218) {
        AA0218 = aa0218;
    }

    public short getAA0219() {
        return AA0219;
    }

    public void setAA0219(short aa0219) {
        AA0219 = aa0219;
    }

    public char getAA0223() {
        return AA0223;
    }

    public void setAA0223(char aa0223) {
        AA0223 = aa0223;
    }

    public double getAA0225() {
        return AA0225;
    }

    public void setAA0225(double aa0225) {
        AA0225 = aa0225;
    }

    public int getAA0231() {
        return AA0231;
    }

    public void setAA0231(int aa0231) {
        AA0231 = aa0231;
    }

    public long getAA0237() {
        return AA0237;
    }

    public void setAA0237(long aa0237) {
        AA0237 = aa0237;
    }

    public long getAA0238() {
        return AA0238;
    }

    public void setAA0238(long aa0238) {
        AA0238 = aa0238;
    }

    public long getAA0239() {
        return AA0239;
    }

    public void setAA0239(long aa0239) {
        AA0239 = aa0239;
    }

    public long getAA0240() {
        return AA0240;
    }

    public void setAA0240(long aa0240) {
        AA0240 = aa0240;
    }

    public String getAA0690() {
        return AA0690;
    }

    public void setAA0690(String aa0690) {
        AA0690 = aa0690;
    }

    public long getAA0710() {
        return AA0710;
    }

    public void setAA0710(long aa0710) {
        AA0710 = aa0710;
    }

    public long getAA0711() {
        return AA0711;
    }

    public void setAA0711(long aa0711) {
        AA0711 = aa0711;
    }

    public long getAA0712() {
        return AA0712;
    }

    public void setAA0712(long aa0712) {
        AA0712 = aa0712;
    }

    public long getAA0713() {
        return AA0713;
    }

    public void setAA0713(long aa0713) {
        AA0713 = aa0713;
    }

    public long getAA0714() {
        return AA0714;
    }

    public void setAA0714(long aa0714) {
        AA0714 = aa0714;
    }

    public long getAA0715() {
        return AA0715;
    }

    public void setAA0715(long aa0715) {
        AA0715 = aa0715;
    }

    public boolean isErrorsOccured() {
        return errorsOccured;
    }

    public void setErrorsOccured(boolean errorsOccured) {
        this.errorsOccured = errorsOccured;
    }


}
