package androidx.recyclerview;

public final class R{
	private R(){}

	public static final class attr{
		private attr(){}
		public static int fastScrollEnabled=2130903526;
		public static int fastScrollHorizontalThumbDrawable=2130903527;
		public static int fastScrollHorizontalTrackDrawable=2130903528;
		public static int fastScrollVerticalThumbDrawable=2130903529;
		public static int fastScrollVerticalTrackDrawable=2130903530;
		public static int layoutManager=2130903689;
		public static int recyclerViewStyle=2130904007;
		public static int reverseLayout=2130904014;
		public static int spanCount=2130904077;
		public static int stackFromEnd=2130904092;
	}

	public static final class dimen{
		private dimen(){}
		public static int fastscroll_default_thickness=2131099796;
		public static int fastscroll_margin=2131099797;
		public static int fastscroll_minimum_range=2131099798;
		public static int item_touch_helper_max_drag_scroll_per_frame=2131099806;
		public static int item_touch_helper_swipe_escape_max_velocity=2131099807;
		public static int item_touch_helper_swipe_escape_velocity=2131099808;
	}

	public static final class id{
		private id(){}
		public static int item_touch_helper_previous_elevation=2131296751;
	}

	public static final class styleable{
		private styleable(){}
		public static int RecyclerView_android_clipToPadding=1;
		public static int RecyclerView_android_descendantFocusability=2;
		public static int RecyclerView_android_orientation=0;
		public static int RecyclerView_fastScrollEnabled=3;
		public static int RecyclerView_fastScrollHorizontalThumbDrawable=4;
		public static int RecyclerView_fastScrollHorizontalTrackDrawable=5;
		public static int RecyclerView_fastScrollVerticalThumbDrawable=6;
		public static int RecyclerView_fastScrollVerticalTrackDrawable=7;
		public static int RecyclerView_layoutManager=8;
		public static int RecyclerView_reverseLayout=9;
		public static int RecyclerView_spanCount=10;
		public static int RecyclerView_stackFromEnd=11;
		public static int[] RecyclerView={
				16842948, 16842987, 16842993, 2130903526,
				2130903527, 2130903528, 2130903529, 2130903530,
				2130903689, 2130904014, 2130904077, 2130904092
		};
	}
}
