/*
 * Holds one organization record as mutable fields: identifiers, contact data, role flags, dates,
 * counters and an optional DigitalSignatureTO. Almost every accessor pair reads or writes one
 * field as given, with no checks. The public-key accessors go through the certificate object, and
 * setPublicKey creates it only when there is a non-empty key to store. getType builds a
 * comma-separated label from a fixed "ISP" prefix and two of the predkladatel flags.
 */
package com.zallelia.isp.to;

import java.util.Calendar;

public class OrganizaceTO 
{
	/**
	 * Starts as a space character, so an origin that was never set reads back as ' ', not '\0'.
	 */
	private char origin=' ';

		public char getOrigin() {
			return origin;
		}
		public void setOrigin(char origin) {
			this.origin = origin;
		}

	/**
	 * May stay null; getPublicKey and setPublicKey handle that case instead of assuming a
	 * certificate exists.
	 */
	private DigitalSignatureTO certificate;
	
		public DigitalSignatureTO getCertificate() {
			return certificate;
		}
		public void setCertificate(DigitalSignatureTO certificate) {
			this.certificate = certificate;
		}
	
	private String icoOrganizace;

		public String getIcoOrganizace() {
			return this.icoOrganizace;
		}
		public void setIcoOrganizace(String icoOrganizace) {
			this.icoOrganizace = icoOrganizace;
		}

	private String icoPredkladatele;
	
		public String getIcoPredkladatele() {
			return this.icoPredkladatele;
		}
		public void setIcoPredkladatele(String icoPredkladatele) {
			this.icoPredkladatele = icoPredkladatele;
		}

	/**
	 * Primitive long, so a record whose id was never set reads 0.
	 */
	private long id;
	
		public long getId() {

			return this.id;
		}
		public void setId(long id) {

			this.id = id;
		}

	private KampanTO kampan;
	
		public KampanTO getKampan() {

		return this.kampan;
	}
	public void setKampan(KampanTO kampan) {

		this.kampan = kampan;
	}
	
	private String kodZarizeni;
	
		public String getKodZarizeni() {

			return this.kodZarizeni;
		}
		public void setKodZarizeni(String kodZarizeni) {

			this.kodZarizeni = kodZarizeni;
		}

	private String mail;
	
		public String getMail() {

			return this.mail;
		}
		public void setMail(String mail) {

			this.mail = mail;
		}
	
	private String name;
	
		public String getName() {

			return this.name;
		}
		public void setName(String name) {

			this.name = name;
		}
		
	private String organizationName;

		public String getOrganizationName() {

			return organizationName;
		}

		public void setOrganizationName(String organizationName) {

			this.organizationName = organizationName;
		}
	
	/**
	 * Stored as a plain int with no range check; an unset value reads 0.
	 */
	private int overeno;

		public int getOvereno() {
			
			return overeno;
		}
		
		public void setOvereno(int overeno) {

			this.overeno = overeno;
		}
		
	private String phone;
	
		public String getPhone() {

			return this.phone;
		}
		public void setPhone(String phone) {

			this.phone = phone;
		}
		
	/**
	 * Each role flag starts false and its setter stores the passed boolean unchanged. Of these
	 * flags, only predkladatelISPVP and predkladatelISSPR are read by another method here
	 * (getType).
	 */
	private boolean poskytovatelISP = false;
	
		public boolean isPoskytovatelISP() {

			return this.poskytovatelISP;
		}
		public void setPoskytovatelISP( boolean presence ) {

			this.poskytovatelISP = presence;
		}
	
	private boolean poskytovatelISPVP = false;
	
		public boolean isPoskytovatelISPVP() {

			return this.poskytovatelISPVP;
		}
		public void setPoskytovatelISPVP( boolean presence ) {

			this.poskytovatelISPVP = presence;
		}
		
	private boolean poskytovatelISSPR = false;
	
		public boolean isPoskytovatelISSPR() {

			return this.poskytovatelISSPR;
		}
		public void setPoskytovatelISSPR( boolean presence ) {

			this.poskytovatelISSPR = presence;
		}
	
	private boolean poskytovatelISPSZ = false;
	
		public boolean isPoskytovatelISPSZ() {

			return this.poskytovatelISPSZ;
		}
		public void setPoskytovatelISPSZ( boolean presence ) {

			this.poskytovatelISPSZ = presence;
		}
	
	private boolean predkladatelISP = false;
	
		public boolean isPredkladatelISP() {

			return this.predkladatelISP;
		}
		public void setPredkladatelISP( boolean presence ) {

			this.predkladatelISP = presence;
		}

	private boolean predkladatelISPVP = false;
	
		public boolean isPredkladatelISPVP() {

			return this.predkladatelISPVP;
		}
		public void setPredkladatelISPVP( boolean presence ) {

			this.predkladatelISPVP = presence;
		}
		
	private boolean predkladatelISSPR = false;
	
		public boolean isPredkladatelISSPR() {

			return this.predkladatelISSPR;
		}
		public void setPredkladatelISSPR( boolean presence ) {

			this.predkladatelISSPR = presence;
		}
		
	private String czNaceCsum;
	
		public String getCzNaceCsum() {

			return this.czNaceCsum;
		}
		public void setCzNaceCsum( String czNaceCsum ) {

			this.czNaceCsum = czNaceCsum;
		}
	
	/**
	 * Defaults to false like the role flags; nothing in this class reads it apart from its getter.
	 */
	private boolean withoutCheckTarif;
	
		public boolean isWithoutCheckTarif() {

			return this.withoutCheckTarif;
		}
		
		public void setWithoutCheckTarif(boolean withoutCheckTarif) {

			this.withoutCheckTarif = withoutCheckTarif;
		}

		/**
		 * Returns null when no certificate has been attached; otherwise the key comes from the
		 * certificate.
		 */
		public String getPublicKey() {

			if( certificate == null )
				return null;
			
			return certificate.getPublicKey();
		}

		/**
		 * Only creates a certificate when the key is non-empty; once a certificate exists, any
		 * value, null or empty included, is passed to it. Example: with certificate null,
		 * setPublicKey("") returns at once and getPublicKey still returns null, while
		 * setPublicKey("ABC") creates a certificate and stores "ABC".
		 */
		public void setPublicKey(String publicKey) {
			
			if( certificate == null )
			{
				// Don't create a certificate just to hold empty data
				if( publicKey == null || publicKey.length() == 0 )
					return;
				
				// Later calls to setPublicKey reuse this instance rather than creating another.
				certificate = new DigitalSignatureTO();
			}

			certificate.setPublicKey(publicKey);
		}
		
	/**
	 * Calendar references are stored as given, so changing the passed Calendar afterwards also
	 * changes what this object returns.
	 */
	private Calendar insertedDate;
	
		public Calendar getInsertedDate() {
			
			return insertedDate;
		}
		public void setInsertedDate(Calendar insertedDate) {
			
			this.insertedDate = insertedDate;
		}
		
	private Calendar createdDate;
	
		public Calendar getCreatedDate() {
		
			return createdDate;
		}
	
		public void setCreatedDate(Calendar createdDate) {
			
			this.createdDate = createdDate;
		}
		
	/**
	 * Plain long counter, default 0, with no check for negative values.
	 */
	private long insertedZamestnancu;
	
		public long getInsertedZamestnancu() {
			
			return insertedZamestnancu;
		}
		public void setInsertedZamestnancu(long insertedZamestnancu) {
			
			this.insertedZamestnancu = insertedZamestnancu;
		}

	/**
	 * Stored as an int with no range check; it reads 0 until set.
	 */
	private int lastReportStatus;
		
		public int getLastReportStatus() {
			
			return lastReportStatus;
		}

		public void setLastReportStatus(int lastReportStatus) {
			
			this.lastReportStatus = lastReportStatus;
		}
			
		/**
		 * Concat type of ISP for organization
		 * 
		 * @return contains types of organization separated by ', '
		 */
		public String getType()
		{
			// Because "ISP" is appended first, both length checks below always pass, so each later
			// label gets a ", " prefix. Example: with both flags true the result is "ISP, ISPVP,
			// ISSPr"; with neither set it is just "ISP".
			StringBuffer sb = new StringBuffer();
			
			sb.append("ISP");
			if( isPredkladatelISPVP() )
			{
				if( sb.length() > 0 ) sb.append(", ");
				
				sb.append("ISPVP");
			}

			// Checked after ISPVP, so ISSPr always comes last when both are present.
			if( isPredkladatelISSPR() )
			{
				if( sb.length() > 0 ) sb.append(", ");
				
				sb.append("ISSPr");
			}
			
			return sb.toString();
		}
}
