package com.talnenia.dr.main;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034145;
        public static int colorAccent = 2131034162;
        public static int colorPrimary = 2131034163;
        public static int colorPrimaryDark = 2131034164;
        public static int ic_launcher_background = 2131034224;
        public static int purple_200 = 2131034859;
        public static int purple_500 = 2131034860;
        public static int purple_700 = 2131034861;
        public static int teal_200 = 2131034874;
        public static int teal_700 = 2131034875;
        public static int white = 2131034878;
        private color() {}
    }

    public static final class drawable {
        public static int background = 2131165308;
        public static int ic_launcher = 2131165347;
        public static int ic_launcher_background = 2131165348;
        public static int ic_launcher_foreground = 2131165349;
        public static int loading = 2131165358;
        public static int touchtoexit = 2131165433;
        private drawable() {}
    }

    public static final class id {
        public static int aspectRatioLayout = 2131230799;
        public static int glView = 2131230908;
        public static int mainlayout = 2131230946;
        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int main = 2131427381;
        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;
        private mipmap() {}
    }

    public static final class string {
        public static int app_id = 2131689500;
        public static int app_name = 2131689501;
        public static int hello = 2131689540;
        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131755017;
        public static int SplashTheme = 2131755403;
        public static int Theme_DragRacing = 2131755557;
        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
        public static int network_security_config = 2131886083;
        private xml() {}
    }
}
