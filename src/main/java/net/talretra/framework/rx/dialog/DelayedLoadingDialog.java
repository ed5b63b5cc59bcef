/*
 * Loading dialog that waits 500 ms before appearing and, once visible, stays up for at least 500
 * ms. showLoading and dismissLoading only post or cancel the showTask and dismissTask runnables on
 * a main-looper handler. The runnables do the actual show and dismiss. showStartTime and the three
 * flags are shared by these paths to decide whether to show, dismiss at once, or delay the
 * dismiss.
 */
package net.talretra.framework.rx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.res.Drawable;
import app.res.Id;
import app.res.Layout;
import app.res.Style;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.ui.dialog.MessageDialog;

/**
 * 无action的加载框，设置了500ms最短显示时间。
 */
public class DelayedLoadingDialog extends Dialog implements MessageDialog {
  public TextView tipView;
  public ImageView loadImageView;
  public View rootView;
  /**
   * Time the window was actually shown, or -1 if it has not been shown since the last showLoading
   * or dismissTask.
   */
  public long showStartTime = -1;
  public Handler handler;
  /**
   * These flags stop the same task from being posted twice while one is still pending.
   */
  public boolean dismissScheduled = false;
  public boolean showScheduled = false;
  /**
   * Set by dismissLoading and checked by showTask, so a pending show never opens the window after
   * a dismiss request.
   */
  public boolean dismissRequested = false;

  public DelayedLoadingDialog(Context context) {
    super(context, Style.dialog);
    // Posting to the main looper makes both tasks run on the UI thread, whichever thread calls
    // showLoading or dismissLoading.
    handler = new Handler(context.getMainLooper());
    rootView = View.inflate(context, Layout.dialog_waiting, null);
    setContentView(rootView);

    final Window window = getWindow();
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.gravity = Gravity.CENTER;
    window.setAttributes(attributes);

    tipView = rootView.findViewById(Id.tvTip);
    loadImageView = rootView.findViewById(Id.loadImg);
    loadGifIcon();
  }

  @Override public void setMessage(CharSequence message) {
    if (tipView != null) {
      message.toString();
      tipView.setText(message);
    }
  }

  @Override public void showLoading() {
    // Because of this reset, a dismissLoading that arrives before the newly posted showTask runs
    // dismisses at once, even if the window is still visible from an earlier call.
    showStartTime = -1;
    dismissRequested = false;

    handler.removeCallbacks(dismissTask);
    dismissScheduled = false;

    // Example: showLoading at 0 ms posts showTask for 500 ms. A dismissLoading at 300 ms cancels
    // it, and the dialog never appears.
    if (!showScheduled) {
      handler.postDelayed(showTask, 500);
      showScheduled = true;
    }
  }

  @Override public void dismissLoading() {
    dismissRequested = true;
    handler.removeCallbacks(showTask);
    showScheduled = false;
    // When showStartTime is -1 the difference is huge, so the else branch dismisses at once.
    // Example: shown at 500 ms and dismissed at 700 ms gives a duration of 200, so dismissTask is
    // posted for 300 ms and the window stays up 500 ms in total. Dismissed at 1200 ms gives 700,
    // and it closes at once.
    long duration = System.currentTimeMillis() - showStartTime;
    if (duration < 500 && showStartTime != -1) {
      if (!dismissScheduled) {
        handler.postDelayed(dismissTask, 500 - duration);
        dismissScheduled = true;
      }
    } else {
      dismiss();
    }
  }

  /**
   * Same Glide GIF setup as the other loading dialogs. Reflection errors are only printed and
   * cause setLoopCount to be skipped.
   */
  public final void loadGifIcon() {
    if (loadImageView != null) {
      Glide.with(getContext()).asGif().load(Drawable.icon_loading).listener(new RequestListener<GifDrawable>() {
        @Override public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
          return false;
        }

        @Override public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
          if (resource instanceof GifDrawable) {
            try {
              GifDrawable gifDrawable = resource;
              Field field = GifDrawable.class.getDeclaredField("state");
              field.setAccessible(true);
              Class clazz = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
              Field fieldState = clazz.getDeclaredField("frameLoader");
              fieldState.setAccessible(true);
              Class clazz2 = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
              Field fieldFrameLoader = clazz2.getDeclaredField("gifDecoder");
              fieldFrameLoader.setAccessible(true);
              Class clazz3 = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
              fieldFrameLoader.get(fieldState.get(field.get(gifDrawable)));
              Method getDelay = clazz3.getDeclaredMethod("getDelay", int.class);
              getDelay.setAccessible(true);
              // 设置重复次数，默认循环的，可以通过该方法设置重复次数
              gifDrawable.setLoopCount(1000);
            }
            catch (NoSuchFieldException e) {
              e.printStackTrace();
            }
            catch (ClassNotFoundException e) {
              e.printStackTrace();
            }
            catch (IllegalAccessException e) {
              e.printStackTrace();
            }
            catch (NoSuchMethodException e) {
              e.printStackTrace();
            }
          }
          return false;
        }
      }).into(loadImageView);
    }
  }

  /**
   * Clears the pending flag and the start time before dismissing, so the next dismissLoading does
   * not wait on a stale time.
   */
  public final Runnable dismissTask = new Runnable() {
    @Override public void run() {
      dismissScheduled = false;
      showStartTime = -1;
      DelayedLoadingDialog.this.dismiss();
    }
  };

  public final Runnable showTask = new Runnable() {
    @Override public void run() {
      showScheduled = false;
      // Skips showing if a dismiss was requested after the last showLoading; showStartTime is
      // recorded only when the window really opens.
      if (!dismissRequested) {
        showStartTime = System.currentTimeMillis();
        DelayedLoadingDialog.this.show();
      }
    }
  };

  /**
   * Cancels both pending tasks so nothing shows or dismisses a detached dialog. Clearing
   * showScheduled lets the next showLoading post again.
   */
  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    handler.removeCallbacks(dismissTask);
    handler.removeCallbacks(showTask);
    showScheduled = false;
  }
}
