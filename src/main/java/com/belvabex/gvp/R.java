package com.belvabex.gvp;

public final class R {
    private R() {}

    public static final class attr {
        public static final int horizontal_spacing = 0x7f0301aa; // 水平边距
        public static final int num_columns = 0x7f03028d; // 列数
        public static final int page_size = 0x7f03029f; // 每页数目
        public static final int scroll_bar_enable = 0x7f0302f5; // 滚动条是否可用
        public static final int vertical_spacing = 0x7f030405; // 垂直边距
        public static final int fastScrollEnabled = 0x7f03016a;
        public static final int fastScrollHorizontalThumbDrawable = 0x7f03016b;
        public static final int fastScrollHorizontalTrackDrawable = 0x7f03016c;
        public static final int fastScrollVerticalThumbDrawable = 0x7f03016d;
        public static final int fastScrollVerticalTrackDrawable = 0x7f03016e;
        public static final int layoutManager = 0x7f0301e7;
        public static final int reverseLayout = 0x7f0302ec;
        public static final int spanCount = 0x7f030317;
        public static final int stackFromEnd = 0x7f030355;
        private attr() {}
    }


    public static final class dimen {
        public static final int fastscroll_default_thickness = 0x7f06011e;
        public static final int fastscroll_margin = 0x7f06011f;
        public static final int fastscroll_minimum_range = 0x7f060120;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f060128;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f060129;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f06012a;
        private dimen() {}
    }

    public static final class id {

        public static final int item_touch_helper_previous_elevation = 0x7f09012d;
        public static final int rv_rvg_pager = 0x7f090247;
        private id() {}
    }

    public static final class layout {

        public static final int widget_recycler_view_pager = 0x7f0c00f8;
        private layout() {}
    }

    public static final class styleable {
        public static final int[] GridViewPager = {
                0x7f0301aa, 0x7f03028d, 0x7f03029f, 0x7f0302f5,
                0x7f030405
        };
        public static final int GridViewPager_horizontal_spacing = 0;
        public static final int GridViewPager_num_columns = 1;
        public static final int GridViewPager_page_size = 2;
        public static final int GridViewPager_scroll_bar_enable = 3;
        public static final int GridViewPager_vertical_spacing = 4;
        public static final int[] RecyclerView = {
                0x010100c4, 0x010100eb, 0x010100f1, 0x7f03016a,
                0x7f03016b, 0x7f03016c, 0x7f03016d, 0x7f03016e,
                0x7f0301e7, 0x7f0302ec, 0x7f030317, 0x7f030355
        };
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;
        private styleable() {}
    }
}
