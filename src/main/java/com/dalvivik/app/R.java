package com.dalvivik.app;

public final class R {
    private R() {}

    public static final class color {
        private color() {}
        public static int system_bar = 0x7f05005b;
    }

    public static final class drawable {
        private drawable() {}
        public static int ic_launcher = 0x7f08005d;
    }

    public static final class string {
        private string() {}
        public static int app_name = 0x7f0c001d;
        public static int asset_statements = 0x7f0c001e;
    }

    public static final class xml {
        private xml() {}
        public static int data_extraction_rules = 0x7f0f0000;
    }
}
