/*
 * Holds six long counters for an S1 summary: predkladatelu, vlozeno1 poskytovatelu, splneno,
 * poskytovatelu, vlozeno poskytovatelu and vlozeno zamestnacu. The fields are package-private and
 * default to 0, and each accessor pair reads or writes one field with no checks and no link to the
 * other counters.
 */
package com.zallelia.isp.to;

public class S1TO 
{
	long s1numberOfPredkladatelu;
		public long getS1numberOfPredkladatelu()
		{
			return s1numberOfPredkladatelu;
		}
		public void setS1numberOfPredkladatelu( long ofPredkladatelu )
		{
			s1numberOfPredkladatelu = ofPredkladatelu;
		}
		
	/**
	 * A separate counter from s1numberOfVlozenoPoskytovatelu further down; the two share no value
	 * and are set separately.
	 */
	long s1numberOfVlozeno1Poskytovatelu;
		public long getS1numberOfVlozeno1Poskytovatelu()
		{
			return s1numberOfVlozeno1Poskytovatelu;
		}
		public void setS1numberOfVlozeno1Poskytovatelu( long ofVlozeno1Poskytovatelu )
		{
			s1numberOfVlozeno1Poskytovatelu = ofVlozeno1Poskytovatelu;
		}
		
	/**
	 * Holds whatever count the caller sets; no method here derives it from the other fields.
	 */
	long s1numberOfSplneno;
		public long getS1numberOfSplneno()
		{
			return s1numberOfSplneno;
		}
		public void setS1numberOfSplneno( long ofSplneno )
		{
			s1numberOfSplneno = ofSplneno;
		}
			
	long s1numberOfPoskytovatelu;
		public long getS1numberOfPoskytovatelu()
		{
			return s1numberOfPoskytovatelu;
		}
		public void setS1numberOfPoskytovatelu( long ofPoskytovatelu )
		{
			s1numberOfPoskytovatelu = ofPoskytovatelu;
		}
		
	long s1numberOfVlozenoPoskytovatelu;
		public long getS1numberOfVlozenoPoskytovatelu()
		{
			return s1numberOfVlozenoPoskytovatelu;
		}
		public void setS1numberOfVlozenoPoskytovatelu( long ofVlozenoPoskytovatelu )
		{
			s1numberOfVlozenoPoskytovatelu = ofVlozenoPoskytovatelu;
		}	
		
	/**
	 * Same shape as the matching P1TO counter, but stored separately in this class.
	 */
	long s1numberOfVlozenoZamestnacu;
		public long getS1numberOfVlozenoZamestnacu()
		{
			return s1numberOfVlozenoZamestnacu;
		}
		public void setS1numberOfVlozenoZamestnacu( long ofVlozenoZamestnacu )
		{
			s1numberOfVlozenoZamestnacu = ofVlozenoZamestnacu;
		}					
	
}
