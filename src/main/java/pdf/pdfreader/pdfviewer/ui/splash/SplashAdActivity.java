/*
 * Launches the main activity and finishes itself as soon as it is created. It also holds a
 * dismissal callback and an 8-second CountDownTimer. When the timer finishes while the isResumed
 * flag is true, it invokes that callback. The callback opens the main activity and finishes only
 * if the activity is not already finishing and the flag is still true. The static accessors let
 * the anonymous classes read the private callback and flag.
 */
package pdf.pdfreader.pdfviewer.ui.splash;

import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.Logger;

import app.pdf.NavigationKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SplashAdActivity extends AppCompatActivity {
   private boolean isResumed;
   private final Function0<Unit> onAdDismissed;
   private final CountDownTimer splashTimer;
   public Map viewCache;

   public SplashAdActivity() {
      this.viewCache = new LinkedHashMap();
      this.onAdDismissed = new Function0<Unit>() {
         public final void onDismiss() {
            Logger.INSTANCE.logInfo("mOnAdDismissed : AOA dismissed ");
            // Both checks skip navigation once the activity is finishing or while the resumed flag
            // is false.
            if (!SplashAdActivity.this.isFinishing() && SplashAdActivity.isActivityResumed(SplashAdActivity.this)) {
               NavigationKt.startMainActivity(SplashAdActivity.this);
               SplashAdActivity.this.finish();
            }

         }

         @Override
         public Unit invoke() {
            this.onDismiss();
            return Unit.INSTANCE;
         }
      };
      // Runs for 8000 ms with a tick every 500 ms, about sixteen ticks before onFinish.
      this.splashTimer = new CountDownTimer(8000L, 500L) {
         @Override
         public void onTick(long millisUntilFinished) {
            Logger.INSTANCE.logWarning("seconds Until Finished " + millisUntilFinished + " " + millisUntilFinished / 0);
         }

         @Override
         public void onFinish() {
            if (SplashAdActivity.isActivityResumed(SplashAdActivity.this)) {
               SplashAdActivity.getOnAdDismissed(SplashAdActivity.this).invoke();
            } else {
               Logger.INSTANCE.logInfo("Activity is Paused");
            }

         }
      };
   }

   public static final Function0<Unit> getOnAdDismissed(SplashAdActivity activity) {
      return activity.onAdDismissed;
   }

   public static final boolean isActivityResumed(SplashAdActivity activity) {
      return activity.isResumed;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Finishing right after the launch removes this activity from the back stack, so pressing
      // back on the main screen does not return here.
      NavigationKt.startMainActivity(this);
      this.finish();
   }

   @Override
   protected void onPause() {
      super.onPause();
   }

   @Override
   protected void onResume() {
      super.onResume();
   }
}
