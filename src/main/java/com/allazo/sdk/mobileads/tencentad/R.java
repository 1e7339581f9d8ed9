package com.allazo.sdk.mobileads.tencentad;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int gdt_custom_container = 0x7f0800b9;
        public static final int gdt_img_poster = 0x7f0800ba;
        public static final int gdt_media_view = 0x7f0800bb;
        public static final int gdt_native_ad_container = 0x7f0800bc;

        private id() {
        }
    }

    public static final class layout {
        public static final int gdt_native_ad_container = 0x7f0b003c;

        private layout() {
        }
    }

    public static final class xml {
        public static final int gdt_file_path = 0x7f110002;

        private xml() {
        }
    }
}
