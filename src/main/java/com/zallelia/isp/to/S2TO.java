/*
 * Holds long counts for an S2 summary: predkladatel and poskytovatel totals, sebranaData, and one
 * count for each ciselnik. The fields are package-private and default to 0, and each accessor pair
 * reads or writes one field with no checks. No method here computes one count from another.
 */
package com.zallelia.isp.to;

public class S2TO 
{
	long numberOfPredkladatel;
		public long getNumberOfPredkladatel()
		{
			return numberOfPredkladatel;
		}
		public void setNumberOfPredkladatel( long numberOfPredkladatel )
		{
			this.numberOfPredkladatel = numberOfPredkladatel;
		}
		
	/**
	 * A separate counter from numberOfPredkladatel; nothing keeps it at or below that total.
	 */
	long numberOfPredkladatelPoskytovatel;
		public long getNumberOfPredkladatelPoskytovatel()
		{
			return numberOfPredkladatelPoskytovatel;
		}
		public void setNumberOfPredkladatelPoskytovatel( long numberOfPredkladatelPoskytovatel )
		{
			this.numberOfPredkladatelPoskytovatel = numberOfPredkladatelPoskytovatel;
		}
		
	/**
	 * Its accessors come after sebranaData's. Both fields are plain longs that read 0 until set.
	 */
	long numberOfPoskytovatel;
	long sebranaData;
	
		public long getSebranaData() {
		
			return this.sebranaData;
		}
	
		public void setSebranaData( long sebranaData ) {
		
			this.sebranaData = sebranaData;
		}
	
		public long getNumberOfPoskytovatel()
		{
			return numberOfPoskytovatel;
		}
		public void setNumberOfPoskytovatel( long numberOfPoskytovatel )
		{
			this.numberOfPoskytovatel = numberOfPoskytovatel;
		}
		
	/**
	 * Each of the following ciselnik fields is its own counter, with an accessor pair and no
	 * shared logic.
	 */
	long ciselnikZamestanani;
		public long getCiselnikZamestanani()
		{
			return ciselnikZamestanani;
		}
		public void setCiselnikZamestanani( long ciselnikZamestanani )
		{
			this.ciselnikZamestanani = ciselnikZamestanani;
		}	

	long ciselnikPravniFormy;
		public long getCiselnikPravniFormy()
		{
			return ciselnikPravniFormy;
		}
		public void setCiselnikPravniFormy( long ciselnikPravniFormy )
		{
			this.ciselnikPravniFormy = ciselnikPravniFormy;
		}
	
	long ciselnikStatu;
		public long getCiselnikStatu()
		{
			return ciselnikStatu;
		}
		public void setCiselnikStatu( long ciselnikStatu )
		{
			this.ciselnikStatu = ciselnikStatu;
		}

	long ciselnikPostVZam;
		public long getCiselnikPostVZam()
		{
			return ciselnikPostVZam;
		}
		public void setCiselnikPostVZam( long ciselnikPostVZam )
		{
			this.ciselnikPostVZam = ciselnikPostVZam;
		}
		
	long ciselnikNUTS;
		public long getCiselnikNUTS()
		{
			return ciselnikNUTS;
		}
		public void setCiselnikNUTS( long ciselnikNUTS )
		{
			this.ciselnikNUTS = ciselnikNUTS;
		}		

	long ciselnikVzdelani;
		public long getCiselnikVzdelani()
		{
			return ciselnikVzdelani;
		}
		public void setCiselnikVzdelani( long ciselnikVzdelani )
		{
			this.ciselnikVzdelani = ciselnikVzdelani;
		}	
		
	/**
	 * Last of the ciselnik counters; like the others it is stored exactly as passed.
	 */
	long ciselnikPlatovaTabulka;
		public long getCiselnikPlatovaTabulka()
		{
			return ciselnikPlatovaTabulka;
		}
		public void setCiselnikPlatovaTabulka( long ciselnikPlatovaTabulka )
		{
			this.ciselnikPlatovaTabulka = ciselnikPlatovaTabulka;
		}
}
