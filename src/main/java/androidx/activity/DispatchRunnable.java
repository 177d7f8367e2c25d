/*
 * A single Runnable that carries many deferred actions: the kind given at construction picks which
 * action run() performs on target, and target is cast to the type that action needs. Most cases
 * forward to a static helper on that type. A few do small state changes inline: a one-shot
 * callback, a service unbind, a location listener reset, showing the soft keyboard and releasing a
 * DRM session reference. Kinds 0 to 28 each have a case and any other value takes the Lottie
 * default. A wrong pairing of kind and target fails with ClassCastException only when run()
 * executes.
 */
package androidx.activity;

import android.app.Activity;
import android.location.Location;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.d1_2;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.room.InvalidationTracker;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.InputStream;
import java.util.ArrayList;

import kotlinx.coroutines.Job;

import service.ServiceBinding;

public final class DispatchRunnable implements Runnable {
        /**
         * Fixed at construction; together with the runtime type of target it must match one of the
         * cases below.
         */
        public final int kind;
        public final Object target;

        public DispatchRunnable(Object target, int kind) {
            this.kind = kind;
            this.target = target;
        }

        @Override // java.lang.Runnable
        public final void run() {
            final int kind = this.kind;
            Object obj = target;
            switch (kind) {
                case 0: {
                    final ComponentActivity activity = (ComponentActivity) obj;
                    activity.invalidateMenu();
                    break;
                }
                case 1: {
                    // Runs the runnable held in c and then clears c, so running this again does
                    // nothing until c is set again; a null c makes it a no-op.
                    p_2 pendingAction = (p_2) obj;
                    final Runnable runnable = pendingAction.c;
                    if (runnable != null) {
                        runnable.run();
                        pendingAction.c = null;
                        break;
                    }
                    break;
                }
                case 2: {
                    ComponentDialog.a((ComponentDialog) obj);
                    break;
                }
                case 3: {
                    FullyDrawnReporter.a((FullyDrawnReporter) obj);
                    break;
                }
                case 4: {
                    RippleHostView.a((RippleHostView) obj);
                    break;
                }
                case 5: {
                    AndroidComposeView.b((AndroidComposeView) obj);
                    break;
                }
                case 6: {
                    AndroidComposeViewAccessibilityDelegateCompat.b((AndroidComposeViewAccessibilityDelegateCompat) obj);
                    break;
                }
                case 7: {
                    TextInputServiceAndroid.a((TextInputServiceAndroid) obj);
                    break;
                }
                case 8: {
                    ActivityCompat.a((Activity)obj);
                    break;
                }
                case 9: {
                    final ServiceBinding serviceBinding = (ServiceBinding)obj;
                    // The bound flag is cleared before unbindService is called. Unbinding without
                    // a prior bind throws IllegalStateException and does not reach the system.
                    if (serviceBinding.bound) {
                        serviceBinding.bound = false;
                        serviceBinding.context.unbindService(serviceBinding);
                        break;
                    }
                    throw new IllegalStateException("bindService must be called before unbind");
                }
                case 10: {
                    final androidx.core.location.t_2 singleLocationListener = (androidx.core.location.t_2)obj;
                    // Clears f first and then reports a null location through the listener's own
                    // onLocationChanged.
                    singleLocationListener.f = null;
                    singleLocationListener.onLocationChanged((Location)null);
                    break;
                }
                case 11: {
                    final View view = (View)obj;
                    ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                    break;
                }
                case 12:{
                    DefaultSpecialEffectsController.g((ArrayList) obj);
                    break;
                }
                case 13: {
                    Fragment.a((Fragment) obj);
                    break;
                }

                case 14: {
                    ProcessLifecycleOwner.a((ProcessLifecycleOwner) obj);
                    break;
                }

                case 15:{
                    final d1_2 component = (d1_2) obj;
                    int ignoredValue = androidx.appcompat.app.e0_2.c;
                    component.j();
                    break;
                }
                case 16:{
                    DefaultAnalyticsCollector.k((DefaultAnalyticsCollector) obj);
                    break;
                }
                case 17: {
                    final androidx.media3.exoplayer.drm.h sessionReference = (androidx.media3.exoplayer.drm.h) obj;
                    // Flag d makes the release happen once. The first run releases session c, if
                    // any, with b, removes this reference from f's preacquired references and
                    // marks it done; later runs do nothing.
                    if (!sessionReference.d) {
                        final DrmSession session = sessionReference.c;
                        if (session != null) {
                            session.release(sessionReference.b);
                        }
                        sessionReference.f.preacquiredSessionReferences.remove(sessionReference);
                        sessionReference.d = true;
                    }
                    break;
                }
                case 18: {
                    ((androidx.media3.exoplayer.drm.d_2) obj).release(null);
                    break;
                }
                case 19: {
                    final androidx.media3.exoplayer.mediacodec.f_2 codecComponent = (androidx.media3.exoplayer.mediacodec.f_2) obj;
                    int ignoredValue = androidx.media3.exoplayer.mediacodec.f_2.o;
                    codecComponent.j();
                    break;
                }
                case 20: {
                    DownloadHelper.a((DownloadHelper) obj);
                    break;
                }
                case 21: {
                    ((androidx.media3.exoplayer.offline.q_2) obj).a();
                    break;
                }
                case 22: {
                    SphericalGLSurfaceView.a((SphericalGLSurfaceView)obj);
                    break;
                }
                case 23: {
                    ((InvalidationTracker)obj).onAutoCloseCallback$room_runtime_release();
                    break;
                }
                case 24: {
                    CoroutineWorker.a((CoroutineWorker)obj);
                    break;
                }
                case 25: {
                    ConstraintTrackingWorker.c((ConstraintTrackingWorker)obj);
                    break;
                }
                case 26: {
                    ConstraintTrackingWorker.a((Job)obj);
                    break;
                }
                case 27: {
                    LottieCompositionFactory.b((JsonReader)obj);
                    break;
                }
                case 28: {
                    LottieCompositionFactory.q((InputStream)obj);
                    break;
                }
                // Reached for kind 29 and for any kind without a case, including negative values.
                default: {
                    LottieTask.a((LottieTask)obj);
                    break;
                }
            }
        }
    }
