/*
 * Routes a click on the Done button of the home page's edit mode to the home page, which reports
 * it to its callback. The binding argument is not kept.
 */
package unnamed;

import android.view.View;

import com.garralia.light.view.main.HomePage;
import com.garralia.light.view.main.HomePage_ViewBinding;

public class HomePageDoneClickListener extends ViewClickListener {
    public final HomePage homePage;

    public HomePageDoneClickListener(HomePage_ViewBinding binding, HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public void doClick(View view) {
        homePage.onClickDone();
    }
}
