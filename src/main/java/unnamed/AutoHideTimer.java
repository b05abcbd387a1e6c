/*
 * Hides the download bar a while after it was shown: DetailDownloadLayout starts one with the time
 * to wait and the tick interval, both in milliseconds (5000 and 1000), and when the time is up the
 * bar slides out. A tick does nothing.
 */
package unnamed;

import android.os.CountDownTimer;

import com.garralia.light.view.main.DetailDownloadLayout;

public class AutoHideTimer extends CountDownTimer {
    public final DetailDownloadLayout layout;

    public AutoHideTimer(DetailDownloadLayout layout, int millisInFuture, int countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.layout = layout;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        layout.slideOut();
    }
}
