/*
 * Caches a list row's two text views and three icons so they are found once per row view, not on
 * every bind. It uses the platform text1, text2, icon1 and icon2 ids.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class QuranItemHolder {


    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    public final ImageView editIcon;


    public QuranItemHolder(View view) {
        super();
        this.titleText = (TextView) view
                .findViewById(android.R.id.text1);
        this.subtitleText = (TextView) view
                .findViewById(android.R.id.text2);
        this.leadingIcon = (ImageView) view
                .findViewById(android.R.id.icon1);
        this.trailingIcon = (ImageView) view
                .findViewById(android.R.id.icon2);
        // The fifth view uses the appcompat edit_query id; a row without it leaves this field
        // null, and a wrong view type fails the cast.
        this.editIcon = (ImageView) view
                .findViewById(android.support.v7.appcompat.R.id.edit_query);


    }
}
