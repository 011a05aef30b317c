package com.dorviria.lwpdonate.earth9;

public final class R {
    public static final class array {
        public static final int speed_names=0x7f050000;
        public static final int speed_values=0x7f050001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int live=0x7f020001;
        public static final int menuback=0x7f020002;
        public static final int moreapps=0x7f020003;
    }
    public static final class id {
        public static final int ButtonConfig=0x7f070001;
        public static final int ButtonLink1=0x7f070002;
        public static final int infotext=0x7f070000;
    }
    public static final class layout {
        public static final int info=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int description=0x7f060004;
        public static final int hello=0x7f060000;
        public static final int infotext1=0x7f060005;
        public static final int no_app=0x7f060008;
        public static final int settings_title=0x7f060003;
        public static final int speed_summary=0x7f060007;
        public static final int speed_title=0x7f060006;
        public static final int wallpaper=0x7f060002;
    }
    public static final class xml {
        public static final int settings=0x7f040000;
        public static final int wallpaper=0x7f040001;
    }
}
