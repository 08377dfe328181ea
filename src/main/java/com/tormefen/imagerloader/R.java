package com.tormefen.imagerloader;

/**
 * Auto-generated file. Lists all resources from all modules and any
 * dependencies, and assigns resources IDs for use in code.
 * 
 * 
 */
public final class R {
	private R() {
	}

	public static final class attr {
		/**
		 * Name of the layout to be used. Layout manager classes must extend
		 * {@link android.support.v7.widget.RecyclerView.LayoutManager} and
		 * should have a public constructor with the following signature:<br>
		 * <code><pre>
		 * public LayoutManagerName(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		 *    // implementation
		 * }
		 * </pre></code> <br>
		 * android:orientation and android:descendantFocusability attributes are
		 * used by this manager. Might receive more attributes in future
		 * releases. All attributes are passed to childern also.
		 */
		public static final int layoutManager = 0x7f020089;

		/**
		 * Controls whether the layout's elements should be laid out in reverse
		 * or not. If set to true, items will layout from bottom to top, and
		 * from HORIZONTAL LTR if HORIZONTAL.
		 */
		public static final int reverseLayout = 0x7f0200bb;

		/**
		 * Controls the number of columns in a Grid Layout.
		 * 
		 * @see android.support.v7.widget.GridLayoutManager
		 */
		public static final int spanCount = 0x7f0200c9;

		/**
		 * Controls where the layout starts. <br>
		 * If set to true, layout will start from the bottom/end. Default value
		 * is false. This is only suggested for vertical and horizontal lists
		 * since StaggeredGridLayoutManager has its own property with exact same
		 * name.
		 */
		public static final int stackFromEnd = 0x7f0200cf;

		private attr() {
		}
	}

	public static final class dimen {
		/**
		 * Defines how close to the edge need to drag an item to trigger a
		 * scroll if it is over a RecyclerView.<br>
		 * A percentage value between 0 and .5. Will be applied from both ends<br>
		 * Default value is .2f which means if user drags his finger within 20%
		 * of the RecyclerView's bounds, A scroll will be triggered</p>
		 */
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f050071;

		private dimen() {
		}
	}

	public static final class drawable {
		public static final int default_image;

		static {
			default_image = 0x7f06005c;
		}

		private drawable() {
		}
	}

	public static final class id {
		/**
		 * The views previous elevation which might be set by the
		 * {@link ItemTouchHelper} when an item View is dragged.
		 */
		public static final int item_touch_helper_previous_elevation = 0x7f07009f;

		private id() {
		}
	}

	public static final class string {
		public static final int app_name = 0x7f0b0020;

		private string() {
		}
	}

	public static final class styleable {
		/**
		 * Attributes that can be used with a RecyclerView.
		 * <p>
		 * Includes all attributes from
		 * {@link android.support.v7.widget.RecyclerView}
		 *
		 * @see #RecyclerView_android_orientation
		 * @see #RecyclerView_android_descendantFocusability
		 * @see #RecyclerView_layoutManager
		 * @see #RecyclerView_reverseLayout
		 * @see #RecyclerView_spanCount
		 * @see #RecyclerView_stackFromEnd
		 */
		public static final int[] RecyclerView = { 0x010100c4, 0x010100f1,
				0x7f020089, 0x7f0200bb, 0x7f0200c9, 0x7f0200cf };
		/**
		 * <p>
		 * This symbol is the offset where the {@link android.R.attr#orientation}
		 * attribute's value can be found in the {@link #RecyclerView}
		 * array.
		 *
		 * @attr name android:orientation
		 */
		public static final int RecyclerView_android_orientation = 0;
		/**
		 * <p>
		 * This symbol is the offset where the
		 * {@link android.R.attr#descendantFocusability} attribute's value can be
		 * found in the {@link #RecyclerView} array.
		 *
		 * @attr name android:descendantFocusability
		 */
		public static final int RecyclerView_android_descendantFocusability = 1;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#layoutManager}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 *
		 * @attr description Name of the layout to be used. Layout manager
		 *       classes must extend
		 *       {@link android.support.v7.widget.RecyclerView.LayoutManager} and
		 *       should have a public constructor with the following signature:<br>
		 *       <code><pre>
		 * public LayoutManagerName(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		 *    // implementation
		 * }
		 * </pre></code> <br>
		 *       android:orientation and android:descendantFocusability attributes
		 *       are used by this manager. Might receive more attributes in future
		 *       releases. All attributes are passed to childern also.
		 */
		public static final int RecyclerView_layoutManager = 2;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#reverseLayout}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 *
		 * @attr description Controls whether the layout's elements should be laid
		 *       out in reverse or not. If set to true, items will layout from
		 *       bottom to top, and from HORIZONTAL LTR if HORIZONTAL.
		 */
		public static final int RecyclerView_reverseLayout = 3;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#spanCount}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 *
		 * @attr description Controls the number of columns in a Grid Layout.
		 * @see android.support.v7.widget.GridLayoutManager
		 */
		public static final int RecyclerView_spanCount = 4;
		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#stackFromEnd}
		 * attribute's value can be found in the {@link #RecyclerView} array.
		 *
		 * @attr description Controls where the layout starts. <br>
		 *       If set to true, layout will start from the bottom/end. Default
		 *       value is false. This is only suggested for vertical and
		 *       horizontal lists since StaggeredGridLayoutManager has its own
		 *       property with exact same name.
		 */
		public static final int RecyclerView_stackFromEnd = 5;

		private styleable() {
		}
	}
}
