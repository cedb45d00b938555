/*
 * Holds three long counters for a P1 summary (poskytovatelu, vlozeno poskytovatelu, vlozeno
 * zamestnacu). The fields are package-private and default to 0, and each getter and setter reads
 * or writes one field with no checks.
 */
package com.zallelia.isp.to;

public class P1TO 
{
	long p1numberOfPoskytovatelu;
		public long getP1numberOfPoskytovatelu()
		{
			return p1numberOfPoskytovatelu;
		}
		public void setP1numberOfPoskytovatelu( long ofPoskytovatelu )
		{
			p1numberOfPoskytovatelu = ofPoskytovatelu;
		}
		
	long p1numberOfVlozenoPoskytovatelu;
		public long getP1numberOfVlozenoPoskytovatelu()
		{
			return p1numberOfVlozenoPoskytovatelu;
		}
		public void setP1numberOfVlozenoPoskytovatelu( long ofVlozenoPoskytovatelu )
		{
			p1numberOfVlozenoPoskytovatelu = ofVlozenoPoskytovatelu;
		}	
		
	long p1numberOfVlozenoZamestnacu;
		public long getP1numberOfVlozenoZamestnacu()
		{
			return p1numberOfVlozenoZamestnacu;
		}
		public void setP1numberOfVlozenoZamestnacu( long ofVlozenoZamestnacu )
		{
			p1numberOfVlozenoZamestnacu = ofVlozenoZamestnacu;
		}
}
