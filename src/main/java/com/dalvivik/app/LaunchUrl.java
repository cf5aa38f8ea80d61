package com.dalvivik.app;

import java.net.URI;

public final class LaunchUrl {
    public static final String HOME = "https://app.example/dashboard?app=1";
    private LaunchUrl() {}
    /**
     * Returns the value unchanged only for https on host app.example with no user info and the
     * default or 443 port; anything else, including null, yields HOME.
     */
    public static String validated(String value) {
        try {
            URI uri = URI.create(value);
            if ("https".equals(uri.getScheme()) && "app.example".equals(uri.getHost()) && uri.getUserInfo() == null && (uri.getPort() == -1 || uri.getPort() == 443)) return value;
        } catch (RuntimeException malformed) {
            // A missing or malformed deep link falls back to the start URL.
        }
        return HOME;
    }
}
