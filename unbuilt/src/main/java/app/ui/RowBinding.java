/*
 * Abstract base that passes the root to the b0.d_2 constructor and keeps a row's icon and two
 * LinearLayouts. The text argument becomes bottomRow and the div argument becomes topRow.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class RowBinding extends b0.d_2 {

  public final ImageView iconView;
  public final LinearLayout bottomRow;

  public final LinearLayout topRow;

    public RowBinding(View root, ImageView img, LinearLayout text, LinearLayout div) {
        super(root);

        bottomRow = text;
        topRow = div;
        iconView = img;
    }
}
