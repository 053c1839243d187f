/*
 * Runs one favourites-page action chosen by an integer code. 0 saves the items' order values, if
 * there are any, and then calls applyOrder. 1 does nothing, 2 calls reset, and any other code
 * scrolls the list to the top.
 */
package app.onboard.pages

import app.onboard.navigation.applyOrder
import app.onboard.navigation.reset
import com.facebook.appevents.g_2

class FavouriteActionHandler(private val holder: FavouriteHolder, private val type: Int): () -> Unit {
    override fun invoke() {

        when(type){

            0->{
                if (holder.items.isNotEmpty()) {
                    var orderValue = ""
                    holder.items.forEach {
                        // The values are joined with no separator, so orders 2, 0 and 1 become
                        // "201".
                        orderValue += it.order
                    }
                    g_2.c.putString("orderFunction", orderValue).commit()
                }
                holder.fragment.applyOrder()
            }


            1->{}


            2->{holder.fragment.reset()}

            else->{holder.binding.listView.scrollToPosition(0)}
        }
    }
}
