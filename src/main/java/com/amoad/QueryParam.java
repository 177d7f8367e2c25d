/*
 * One query name and value, which ApiRequest.buildUrl appends, skipping empty values.
 */
package com.amoad;

public final class QueryParam {
    
    public String name;
    public String value;
}
