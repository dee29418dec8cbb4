package com.youth.picker;

public final class R {
    private R() {}

    public static final class anim {
        public static final int slide_in_from_bottom = 2130771985;
        public static final int slide_out_to_bottom = 2130771986;

        private anim() {}
    }

    public static final class color {
        public static final int picker_border_color = 2131034187;
        public static final int picker_select_text_color = 2131034188;
        public static final int picker_text_color = 2131034189;
        public static final int picker_title_text_color = 2131034190;

        private color() {}
    }

    public static final class drawable {
        public static final int picker_close = 2131165365;
        public static final int tab_indicator = 2131165399;
        public static final int tab_indicator_selector = 2131165400;
        public static final int text_selecter = 2131165406;
        public static final int white_background = 2131165409;

        private drawable() {}
    }

    public static final class id {
        public static final int data_text = 2131230826;
        public static final int empty_data_hints = 2131230841;
        public static final int groupSelect = 2131230889;
        public static final int mTextFirst = 2131231136;
        public static final int mTextFourth = 2131231137;
        public static final int mTextSecond = 2131231138;
        public static final int mTextThird = 2131231139;
        public static final int pickerConfirm = 2131231191;
        public static final int pickerList = 2131231192;
        public static final int pickerTitleName = 2131231193;
        public static final int picker_list_empty_data = 2131231194;

        private id() {}
    }

    public static final class layout {
        public static final int data_textview = 2131361885;
        public static final int picker_view = 2131361972;

        private layout() {}
    }

    public static final class string {
        public static final int text_no_song = 2131558489;

        private string() {}
    }

    public static final class style {
        public static final int AnimBottom = 2131623939;

        private style() {}
    }
}
