/*
 * Holds one server account's connection and display details, set once through the constructor and
 * read back through getters. getValidServerName turns the description or server name into a label
 * of bounded length. getFlag maps the stored country code to a drawable resource ID: it picks a
 * resource field name and passes it to getId, which reads that static field from R.drawable by
 * reflection. No setter exists, so every value stays as the constructor received it.
 */
package com.evtevel.android.utils;

import com.evtevel.android.R;

import java.lang.reflect.Field;

public class PrivateServer {
    private String username;
    private String password;
    private String ipaddress;
    private String servername;
    private String description;
    /**
     * Expected as a two-letter code such as "DE"; getFlag compares it case-insensitively and
     * treats null or any unknown code as the free flag.
     */
    private String country;
    /**
     * Kept as the raw string passed in; nothing in this class parses or checks it.
     */
    private String datetimeexpiry;
    private String email;

    public PrivateServer(String username, String password, String ipaddress, String servername,
                         String description, String country, String datetimeexpiry, String email) {
        // Values are stored without checks, so nulls are accepted here. Later, getCountry throws
        // on a null country, and getValidServerName throws on a null description.
        this.username = username;
        this.password = password;
        this.ipaddress = ipaddress;
        this.servername = servername;
        this.description = description;
        this.country = country;
        this.datetimeexpiry = datetimeexpiry;
        this.email = email;
    }

    public String getCountry() {
        // The stored code is returned as it is in both branches. Calling equals on a null country
        // throws NullPointerException before either return is reached.
        String s = country;
        if (s.equals("")) {
            return s;
        }
        return s;
    }

    public String getUsername() {
        return username;
    }
    public String getPassword() {
        return password;
    }
    public String getIpAddress() {
        return ipaddress;
    }
    public String getValidServerName() {
        String str;
        // An empty description falls back to the server name. Only a length of zero triggers this;
        // a description of spaces counts as present.
        str = description.length() > 0 ?  description : getServername();
        // Labels over 25 characters are cut to their first 25 and given a three-dot suffix. For
        // example, a 30-character description becomes 25 + 3 = 28 characters, while one of exactly
        // 25 characters is returned whole.
        if (str.length() > 25) {
            return str.substring(0, 25) + "...";
        } else {
            return str;
        }
    }
    public String getServername() {
        return servername;
    }
    public String getDescription() {
        return description;
    }
    public String getDatetimeexpiry() {
        return datetimeexpiry;
    }
    public String getEmail() {
        return email;
    }

    public int getFlag() {
        // The null test must come first, because every later branch calls equalsIgnoreCase on
        // country and would throw on null.
        if (country == null) {
            return getId("free_flag", R.drawable.class);
        }
        // Each code is distinct, so the order of these checks does not change the result. Matching
        // ignores case, so "au" and "Au" both select the Australia drawable. Every name passed to
        // getId must exist as a field in R.drawable, or the lookup throws at runtime rather than
        // falling back.
        if (country.equalsIgnoreCase("AU")) {
            return getId("australia_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("AT")) {
            return getId("austria_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("BE")) {
            return getId("belgium_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("BR")) {
            return getId("brazil_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("BG")) {
            return getId("bulgaria_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("CA")) {
            return getId("canada_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("CL")) {
            return getId("chile_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("CO")) {
            return getId("colombia_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("CZ")) {
            return getId("czech_republic_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("DK")) {
            return getId("denmark_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("EG")) {
            return getId("egypt_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("EE")) {
            return getId("estonia_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("FI")) {
            return getId("finland_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("FR")) {
            return getId("france_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("DE")) {
            return getId("germany_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("HK")) {
            return getId("hong_kong_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("HU")) {
            return getId("hungary_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("IS")) {
            return getId("iceland_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("IN")) {
            return getId("india_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("ID")) {
            return getId("indonesia_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("IM")) {
            return getId("isle_of_man_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("IT")) {
            return getId("italy_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("JP")) {
            return getId("japan_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("KR")) {
            return getId("korea_south_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("LV")) {
            return getId("latvia_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("LU")) {
            return getId("luxembourg_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("MY")) {
            return getId("malaysia_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("MX")) {
            return getId("mexico_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("NL")) {
            return getId("netherlands_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("NO")) {
            return getId("norway_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("PA")) {
            return getId("panama_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("PH")) {
            return getId("philippines_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("PL")) {
            return getId("poland_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("RO")) {
            return getId("romania_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("RU")) {
            return getId("russia_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("RS")) {
            return getId("serbia_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("SG")) {
            return getId("singapore_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("SI")) {
            return getId("slovenia_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("ZA")) {
            return getId("south_africa_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("ES")) {
            return getId("spain_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("SE")) {
            return getId("sweden_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("CH")) {
            return getId("switzerland_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("TR")) {
            return getId("turkey_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("UA")) {
            return getId("ukraine_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("GB")) {
            return getId("united_kingdom_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("US")) {
            return getId("united_states_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("NG")) {
            return getId("nigeria_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("NZ")) {
            return getId("new_zealand_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("PK")) {
            return getId("pakistan_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("VN")) {
            return getId("vietnam_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("LT")) {
            return getId("lithuania_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("IE")) {
            return getId("ireland_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("MD")) {
            return getId("moldova_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("AE")) {
            return getId("united_arab_emirates_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("GR")) {
            return getId("greece_flag", R.drawable.class);
        }
        if (country.equalsIgnoreCase("IL")) {
            return getId("israel_flag", R.drawable.class);
        }
        // Reached for an empty string, an unknown code, or a code of another length. These cases
        // share the drawable used for a null country.
        return getId("free_flag", R.drawable.class);
    }
    // Resolves a resource ID by reading the named static field of the given R class.
    private static int getId(String resourceName, Class<?> c) {
        try {
            // getDeclaredField matches the exact field name, so a misspelled or renamed drawable
            // surfaces here as NoSuchFieldException.
            Field idField = c.getDeclaredField(resourceName);
            // R.drawable fields are static, so Field.getInt ignores its object argument; passing
            // the Field itself just fills that parameter. The int read is the generated resource
            // ID that Android drawable APIs accept.
            return idField.getInt(idField);
        } catch (Exception e) {
            // Any lookup or access failure, such as a missing field or an inaccessible one, is
            // wrapped in an unchecked exception. The message holds the resource name and class,
            // and the cause is kept. Callers of getFlag therefore get either a valid ID or a
            // crash, never a sentinel value.
            throw new RuntimeException("No resource ID found for: "
                    + resourceName + " / " + c, e);
        }
    }
}
