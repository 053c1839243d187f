package pion.tech.translate.customview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The conversation list's layout manager; smoothScrollToPosition glides to the new message. */
class LinearLayoutManagerWithSmoothScroller(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout)
