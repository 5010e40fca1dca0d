// Stand-in for Pollfish's PollFish (the survey service is not rebuilt here): one survey per process.
// The first initWith runs it on the main thread (received, opened, completed, closed); later ones find none.
package com.pollfish.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pollfish.constants.UserProperties;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishSurveyCompletedListener;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishSurveyReceivedListener;

public class PollFish {

    private static boolean surveyServed;

    public static void initWith(final Activity activity, ParamsBuilder params) {
        final boolean available = !surveyServed;
        surveyServed = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!available) {
                    if (activity instanceof PollfishSurveyNotAvailableListener)
                        ((PollfishSurveyNotAvailableListener) activity).onPollfishSurveyNotAvailable();
                    return;
                }
                if (activity instanceof PollfishSurveyReceivedListener)
                    ((PollfishSurveyReceivedListener) activity).onPollfishSurveyReceived(false, 0);
                if (activity instanceof PollfishOpenedListener)
                    ((PollfishOpenedListener) activity).onPollfishOpened();
                if (activity instanceof PollfishSurveyCompletedListener)
                    ((PollfishSurveyCompletedListener) activity).onPollfishSurveyCompleted(false, 0);
                if (activity instanceof PollfishClosedListener)
                    ((PollfishClosedListener) activity).onPollfishClosed();
            }
        });
    }

    public static class ParamsBuilder {

        /**
         * The API key and every setting are ignored here, while the real builder passes them to
         * the service.
         */
        public ParamsBuilder(String apiKey) {
        }

        public ParamsBuilder customMode(boolean customMode) {
            return this;
        }

        public ParamsBuilder releaseMode(boolean releaseMode) {
            return this;
        }

        public ParamsBuilder userProperties(UserProperties userProperties) {
            return this;
        }

        public ParamsBuilder build() {
            return this;
        }
    }
}
