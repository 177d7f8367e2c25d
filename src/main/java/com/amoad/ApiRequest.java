/*
 * Base for API requests: a subclass supplies the base URL, callers add query parameters in order
 * with addParam, and buildUrl joins them behind it.
 */
package com.amoad;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public abstract class ApiRequest {
    
    public final Context context;
    
    public int connectTimeout = 1000;
    public int readTimeout = 4000;
    
    public ArrayList<QueryParam> params;
    public String tag;
    
    public ApiRequest(Context context) {
        this.context = context;
    }
    
    public abstract String getBaseUrl();
    
    public final void addParam(String name, String value) {
        // The list is created lazily, so a request that never gets a parameter keeps params null
        // and buildUrl adds no query string at all.
        if (this.params == null) {
            this.params = new ArrayList<>();
        }
        QueryParam param = new QueryParam();
        param.name = name;
        param.value = value;
        this.params.add(param);
    }
    
    public final String buildUrl() {
        StringBuilder builder = new StringBuilder();
        
        builder.append(getBaseUrl());
        
        String strParams = "";
        if (params != null) {
            StringBuilder paramBuffer = new StringBuilder();
            paramBuffer.append("?");
            for (int i = 0; i < this.params.size(); i++) {
                // The separator goes in before every entry after the first even when that entry is
                // skipped, so a=1, an empty b and c=3 give ?a=1&&c=3.
                if (i > 0) {
                    paramBuffer.append('&');
                }
                QueryParam param = params.get(i);
                if (!TextUtils.isEmpty(param.value)) {
                    paramBuffer.append(param.name);
                    paramBuffer.append('=');
                    // Only values pass through AdValidator.encode; names are appended as given.
                    paramBuffer.append(AdValidator.encode(param.value));
                }
            }
            strParams = paramBuffer.toString();
        }
        builder.append(strParams);
        return builder.toString();
    }
}
