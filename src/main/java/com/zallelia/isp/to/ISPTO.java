package com.zallelia.isp.to;

import com.zallelia.isp.util.ISPTypeConverter;
import com.zallelia.isp.validator.ISPValidatorTools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * TO - koren vsechaho, ktermik
 * vyskladat tento je davka data
 * celeho exportu+nastaveni
 */
public class ISPTO  { 

    /**
     * Defaults to 0. Only the String overload of setRok checks the range.
     */
    private int rok; // rok vykazu
    private String AA0226 = ""; // ICZZ
    /**
     * Starts as "0" rather than "", so an unset submitter still has a value.
     */
    private String ICOpredkladatele = "0";
    private String predkladatel = "";
    private String autor = "";
    private String mail = "";
    private String telefon = "";
    /**
     * Defaults to the moment this object is created, not the time of export.
     */
    private Date vytvoreno = new Date();
    /**
     * A raw List whose elements are cast to ZamestnavatelTO in getCurrentZamestnavatel. Any other
     * element type fails there with ClassCastException.
     */
    private List zamestnavatele;
    private int mode;

    public String getAA0226() {
        return AA0226;
    }

    /*
     * 
     * DATOVA KOLONA A
     * <AUTOR>
     *
     */

    public String getAutor() {
        return autor;
    }

    /*
     * 
     * DATOVA KOLONA D
     * <ICOZVYKazem>
     *
     */
    public String getICOpredkladatele() {
        return ICOpredkladatele;
    }

    /*
     * 
     * DATOVA KOLONA B
     * <MAIL>
     *
     */
    public String getMail() {
        return mail;
    }

    /*
     * 
     * DATOVA KOLONA D
     * <PREDKLADATEL>
     *
     */
    public String getPredkladatel() {
        return predkladatel;
    }

    /*
     * 
     * DATOVA KOLONA F
     * <ROK>
     *
     */
    public int getRok() {
        return rok;
    }

    /*
     * 
     * DATOVA KOLONA C
     * <TELEFON>
     *
     */
    public String getTelefon() {
        return telefon;
    }

    /*
     * 
     * POUZE KOLONA G
     * <VYTVORENO>
     * Tato kolona se nezobrazuje
     *
     */
    public Date getVytvoreno() {
        return vytvoreno;
    }

    /*
     * nastavi ele O. ICZZ
     */
    public void setAA0226(String AA0226) {
        // The value is stored before validation runs. Whatever the validator does with a bad
        // value, the field already holds it. The other validating setters follow the same order.
        this.AA0226 = AA0226;

        // cheknu platnost
        ISPValidatorTools.validateES130(this.AA0226);
    }

    /*
     * nastavi datovou kolonu A
     * <AUTOR>
     */
    public void setAutor(String autor) {
        this.autor = autor;
        ISPValidatorTools.validateStringLength(this.autor, 2, 127);
    }

    /*
     * setuje datovou kolonu D
     * <ICOZvykazem>
     *
     */
    public void setICOpredkladatele(String opredkladatele) {
        this.ICOpredkladatele = opredkladatele;
        ISPValidatorTools.validateES109(this.getICOpredkladatele());
    }

    /*
     * setuje datovou kolonu B
     * <MAIL>
     *
     */
    public void setMail(String mail) {
        this.mail = mail;
        ISPValidatorTools.validateStringLength(this.mail, 5, 127);
        ISPValidatorTools.validateEmail(this.mail);

    }

    /*
     * setuje datovou kolonu D
     * <PREDKLADATEL>
     */
    public void setPredkladatel(String predkladatel) {
        this.predkladatel = predkladatel;
        ISPValidatorTools.validateStringLength(this.predkladatel, 2, 127);


    }

    /*
     * setuje datovou kolonu F
     * <ROK>
     */
    public void setRok(int rok) {
        // Stores without any range check, unlike the String overload.
        this.rok = rok;

    }

    /*
     * setuje celo long tak aby to byl rok
     */
    public void setRok(String rok) {
        // Converts first, then requires 1000..9999, which means four digits. For example, "123"
        // becomes 123 and falls outside that range.
        this.setRok(ISPTypeConverter.toInt(rok));
        ISPValidatorTools.validateLongLength(this.getRok(), 1000l, 9999l);
    }

    /*
     * setuje datovou kolonu C
     * <TELEFON>
     */
    public void setTelefon(String telefon) {
        this.telefon = telefon;
        ISPValidatorTools.validateStringLength(this.telefon, 5, 127);
    }

    /*
     * setuje datovou kolonu G
     * <VYTVORENO>
     */
    public void setVytvoreno(Date time) {
        vytvoreno = time;
    }

    /*
     * setuje datovou kolonu G
     * <VYTVORENO>
     */
    public void setVytvoreno(String time) {
        setVytvoreno(ISPTypeConverter.toTime(time));

    }

    public void setZamestnavatele(List zamestnavatele) {
        this.zamestnavatele = zamestnavatele;

    }

    /**
     * zoznam sa vytvori az pri prvom pristupe
     *
     * @return
     */
    public List getZamestnavatele() {

        // Created lazily, so this getter never returns null. Passing null to setZamestnavatele
        // resets the list to a new empty one on the next read.
        if (zamestnavatele == null) {
            setZamestnavatele(new ArrayList());
        }
        return zamestnavatele;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The current employer is always the last in the list. An empty list gets a new one added, so
     * calling this is never free of side effects.
     */
    public ZamestnavatelTO getCurrentZamestnavatel() {
        if (this.getZamestnavatele().size() == 0) {
            zamestnavatele.add(new ZamestnavatelTO());
        }
        return (ZamestnavatelTO) zamestnavatele.get(zamestnavatele.size() - 1);
    }

    /**
     * A new employee is created only when the current employer has none. It is linked back to that
     * employer before being added. Otherwise the last employee is returned.
     */
    public ZamestnanecTO getCurrentZamestnanec() {

        ZamestnavatelTO zamestnavatel = getCurrentZamestnavatel();
        ZamestnanecTO zamestnanec;
        if (zamestnavatel.getZamestnanci().size() == 0) {
            zamestnanec = new ZamestnanecTO();
            zamestnanec.setZamestnavatel(zamestnavatel);
            zamestnavatel.getZamestnanci().add(zamestnanec);
        }

        return (ZamestnanecTO) zamestnavatel.getZamestnanci().get(zamestnavatel.getZamestnanci().size() - 1);
    }
}
