/*
 * Holds one server entry made from a country name, country code, region and IP address, all fixed
 * at construction. getCountry joins country and region into a display label. getFlag turns the
 * country code into a drawable resource id by passing a field name of R.drawable to getId, which
 * reads that field by reflection. Codes it does not list, and entries whose country is null,
 * resolve to free_flag.
 */
package com.evtevel.android.utils;

import com.evtevel.android.R;

import java.lang.reflect.Field;

public class Server{
	
	/**
	 * Country name; getCountry pairs it with region, and getFlag tests it for null before it reads
	 * countrycode.
	 */
	private String country;
	private String countrycode;
	/**
	 * An empty string here means getCountry adds no region suffix.
	 */
	private String region;
	private String ipaddress;

	/**
	 * Arguments are stored as given, with no trimming, case change or validation.
	 */
	public Server(String countryname, String countrycode,String regionname, String ipaddressname)
	{
		this.country = countryname;
		this.countrycode = countrycode;
		this.region = regionname;
		this.ipaddress = ipaddressname;
	}

	public String getCountry()
	{
		// A non-empty region is appended after one space, e.g. country "Germany" with region
		// "Frankfurt" gives "Germany Frankfurt", while region "" gives just "Germany".
		if(!"".equals(this.region))
			return country + " " + region;
		else{
			return country;
		}
	}
	
	public int getFlag()
	{
		// The null-country test comes first and sends such entries to free_flag without reading
		// countrycode. Codes match ignoring case, so "de" and "DE" both give germany_flag. The
		// first matching branch wins, and any code not listed falls through to free_flag.
		if(country == null)
			return getId("free_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("AU"))
			return getId("australia_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("AT"))
			return getId("austria_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("BE"))
			return getId("belgium_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("BR"))
			return getId("brazil_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("BG"))
			return getId("bulgaria_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("CA"))
			return getId("canada_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("CL"))
			return getId("chile_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("CO"))
			return getId("colombia_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("CZ"))
			return getId("czech_republic_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("DK"))
			return getId("denmark_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("EG"))
			return getId("egypt_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("EE"))
			return getId("estonia_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("FI"))
			return getId("finland_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("FR"))
			return getId("france_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("DE"))
			return getId("germany_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("HK"))
			return getId("hong_kong_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("HU"))
			return getId("hungary_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("IS"))
			return getId("iceland_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("IN"))
			return getId("india_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("ID"))
			return getId("indonesia_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("IM"))
			return getId("isle_of_man_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("IT"))
			return getId("italy_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("JP"))
			return getId("japan_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("KR"))
			return getId("korea_south_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("LV"))
			return getId("latvia_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("LU"))
			return getId("luxembourg_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("MY"))
			return getId("malaysia_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("MX"))
			return getId("mexico_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("NL"))
			return getId("netherlands_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("NO"))
			return getId("norway_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("PA"))
			return getId("panama_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("PH"))
			return getId("philippines_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("PL"))
			return getId("poland_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("RO"))
			return getId("romania_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("RU"))
			return getId("russia_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("RS"))
			return getId("serbia_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("SG"))
			return getId("singapore_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("SI"))
			return getId("slovenia_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("ZA"))
			return getId("south_africa_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("ES"))
			return getId("spain_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("SE"))
			return getId("sweden_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("CH"))
			return getId("switzerland_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("TR"))
			return getId("turkey_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("UA"))
			return getId("ukraine_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("GB"))
			return getId("united_kingdom_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("US"))
			return getId("united_states_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("NG"))
			return getId("nigeria_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("NZ"))
			return getId("new_zealand_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("PK"))
			return getId("pakistan_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("VN"))
			return getId("vietnam_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("LT"))
			return getId("lithuania_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("IE"))
			return getId("ireland_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("MD"))
			return getId("moldova_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("AE"))
			return getId("united_arab_emirates_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("GR"))
			return getId("greece_flag", R.drawable.class);
		else if(countrycode.equalsIgnoreCase("IL"))
			return getId("israel_flag", R.drawable.class);
		
		else
			return getId("free_flag", R.drawable.class);
	}
	
	
	/**
	 * Finds a field named resourceName declared on class c and returns its int value, e.g.
	 * getId("france_flag", R.drawable.class) returns the value of R.drawable.france_flag.
	 */
	public static int getId(String resourceName, Class<?> c) {
		 try {
		        Field idField = c.getDeclaredField(resourceName);
		        // For a static field the object passed to getInt is ignored, so the call reads the
		        // field's own value.
		        return idField.getInt(idField);
		    } catch (Exception e) {
		        // Any failure, such as a name with no matching field, becomes an unchecked
		        // exception that carries the name and class. A missing drawable therefore makes
		        // getFlag throw rather than fall back to free_flag.
		        throw new RuntimeException("No resource ID found for: "
		                + resourceName + " / " + c, e);
		    }
		}
	
	public String getIpAddress()
	{
		return this.ipaddress;
	}
	
	/**
	 * Returns the code exactly as the constructor received it; getFlag compares it ignoring case,
	 * but this getter does not normalise it.
	 */
	public String getcountrycode()
	{
		return this.countrycode;
	}
	
	/**
	 * Returns the raw region, which may be empty, in which case getCountry shows the country
	 * alone.
	 */
	public String getRegion()
	{
		return this.region;
	}
}
