/*
 * Runs the noted screen's action chosen by id: 0 and 1 log a back tap, 2 to 4 log their tap and
 * pass on a new handler, and 5, 6 and any other id, 7 included, call navigateOnResume with
 * differing second arguments.
 */
package translation

import pion.tech.translate.framework.presentation.noted.NotedFragment

class NotedClickHandler(val fragment: NotedFragment, val id: Int):Function0<Unit>  {
  override fun invoke() {
    when(id){
      5-> fragment.navigateOnResume(2131297109, 2131296355, null)
      6-> fragment.navigateOnResume(2131297109, 2131296354, null)
      0-> {
        fragment.logEvent("noted_back_tap")
        com.bumptech.glide.d_2.N(fragment).p()
      }
      1-> {
        fragment.logEvent("noted_back_tap")
        com.bumptech.glide.d_2.N(fragment).p()
      }
      2-> {
        fragment.logEvent("noted_saved_tap")
        if (com.bumptech.glide.c_2.y(fragment.requireContext())) {
          // The handler with id 5 navigates when invoked.
          com.facebook.applinks.b_2.o(fragment, NotedClickHandler(fragment,5))
        }
        else {
          com.bumptech.glide.c_2.K(fragment)
        }
      }
      3-> {
        fragment.logEvent("noted_conver_tap")
        com.facebook.applinks.b_2.o(fragment, NotedClickHandler(fragment,7))
      }
      4-> {
        fragment.logEvent("noted_trans_tap")
        com.facebook.applinks.b_2.o(fragment, NotedClickHandler(fragment,6))
      }
      else-> fragment.navigateOnResume(2131297109, 2131296353, null)
    }
  }
}
