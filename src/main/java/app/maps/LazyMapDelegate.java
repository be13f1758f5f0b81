/*
 * Lazily creates the remote map or Street View panorama delegate for a fragment and holds back
 * lifecycle work until one exists. queueTask runs a LifecycleTask at once if delegate is set.
 * Otherwise it queues the task, merges any Bundle into savedState, sets readyTask and calls
 * startInitialization. That call proceeds only when activity and readyTask are set and delegate is
 * still null. It then builds a remote delegate through DelegateFactory and hands its wrapper to
 * readyTask.
 */
package app.maps;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.common.internal.r;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.StreetViewPanoramaFragment;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.MapsInitializer;

import app.core.ActionClickListener;
import app.ui.DelegateReadyListener;

import dynamic.CreateViewTask;
import com.google.android.gms.dynamic.LifecycleDelegate;
import dynamic.LifecycleTask;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import remote.DelegateFactory;
import remote.MapDelegate;
import remote.PanoramaDelegate;

import java.util.ArrayList;
import java.util.LinkedList;

public final class LazyMapDelegate {

  /**
   * Null means no delegate yet; queueTask, createView and both initialization paths test it to
   * choose between acting now and waiting.
   */
  public LifecycleDelegate delegate;
  public Activity activity;
  /**
   * Union of every Bundle passed to queueTask: the first is cloned, later ones are merged with
   * putAll, so a repeated key keeps the latest value.
   */
  public Bundle savedState;
  public LinkedList pendingTasks;
  public DelegateReadyListener readyTask;
  public final DelegateReadyListener readyCallback = new DelegateReadyListener(this, 7);
  /**
   * Each entry triggers one ready notification after the delegate is built, then the list is
   * cleared; only the two fragment constructors create it.
   */
  public ArrayList pendingCallbacks;
  /**
   * 0 takes the map path and casts fragment to MapFragment; any other value takes the panorama
   * path.
   */
  public int mode;
  public Fragment fragment;

  public LazyMapDelegate() {
  }

  public LazyMapDelegate(MapFragment fragment) {
    this.mode = 0;
    this.pendingCallbacks = new ArrayList();
    this.fragment = fragment;
  }

  public LazyMapDelegate(StreetViewPanoramaFragment fragment) {
    this.mode = 1;
    this.pendingCallbacks = new ArrayList();
    this.fragment = fragment;
  }

  private void initializeMap() {
    ArrayList localArrayList = this.pendingCallbacks;
    // If any condition fails the call does nothing, so calls made after a delegate exists return
    // without work.
    if ((this.activity != null) && (this.readyTask != null) && (this.delegate == null))
      try {
        synchronized (MapsInitializer.class) {
          MapsInitializer.initialize(this.activity);
        }
        DelegateFactory localDelegateFactory = DelegateFactory.getInstance(this.activity);
        MapDelegate localMapDelegate = localDelegateFactory.createMapDelegate(ObjectWrapper.wrap(this.activity));
        // A null remote delegate leaves readyTask unnotified and pendingCallbacks intact for a
        // later call.
        if (localMapDelegate != null) {
          this.readyTask.onDelegateCreated(new MapFragmentDelegate((MapFragment) this.fragment, localMapDelegate));
          int size = localArrayList.size();
          int index = 0;
          // Replays one notifyMapReady per entry; this.delegate is cast to MapFragmentDelegate, so
          // it must hold that wrapper by the time the loop runs.
          while (index < size) {
            Object localCallback = localArrayList.get(index);
            index++;
            // Only null entries are expected in the pending list
            if (localCallback != null)
              throw new ClassCastException();
            ((MapFragmentDelegate) this.delegate).notifyMapReady();
          }
          localArrayList.clear();
        }
      } catch (GooglePlayServicesNotAvailableException localServiceNotAvailableException) {
      } catch (RemoteException localRemoteException) {
        // Remote failures become the unchecked RuntimeRemoteException;
        // GooglePlayServicesNotAvailableException is swallowed instead, leaving delegate null so
        // createView keeps its fallback views.
        throw new RuntimeRemoteException(localRemoteException);
      }
  }

  public final FrameLayout createView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    FrameLayout localFrameLayout = new FrameLayout(paramLayoutInflater.getContext());
    // Queued before the null check, so a delegate set during this queueTask call suppresses the
    // fallback message and button.
    queueTask(paramBundle, new CreateViewTask(this, localFrameLayout, paramLayoutInflater, paramViewGroup, paramBundle));
    Context localContext;
    if (this.delegate == null) {
      GoogleApiAvailabilityLight localGoogleApiAvailability = GoogleApiAvailabilityLight.getInstance();
      localContext = localFrameLayout.getContext();
      int i = localGoogleApiAvailability.isGooglePlayServicesAvailable(localContext, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
      String str1 = r.c(localContext, i);
      String str2 = r.b(localContext, i);
      LinearLayout localLinearLayout = new LinearLayout(localFrameLayout.getContext());
      localLinearLayout.setOrientation(1);
      localLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
      localFrameLayout.addView(localLinearLayout);
      TextView localTextView = new TextView(localFrameLayout.getContext());
      localTextView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
      localTextView.setText(str1);
      localLinearLayout.addView(localTextView);
      Intent localIntent = localGoogleApiAvailability.getErrorResolutionIntent(localContext, i, null);
      if (localIntent != null) {
        Button localButton = new Button(localContext);
        localButton.setId(16908313);
        localButton.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        localButton.setText(str2);
        localLinearLayout.addView(localButton);
        localButton.setOnClickListener(new ActionClickListener(localContext, localIntent));
      }
    }
    return localFrameLayout;
  }

  /**
   * Pops from the tail while the last task's getState() is at least paramInt, stopping at the
   * first lower one: states [1, 2, 5] with paramInt 2 leave [1], but [1, 5, 2] with paramInt 3
   * removes nothing. pendingTasks must already exist.
   */
  public final void removeTasksAtOrAbove(int paramInt) {
    while ((!this.pendingTasks.isEmpty()) && (((LifecycleTask) this.pendingTasks.getLast()).getState() >= paramInt))
      this.pendingTasks.removeLast();
  }

  public final void queueTask(Bundle paramBundle, LifecycleTask lifecycleTask) {
    if (this.delegate != null)
      lifecycleTask.run();
    else {
      if (this.pendingTasks == null)
        this.pendingTasks = new LinkedList();
      this.pendingTasks.add(lifecycleTask);
      // A null Bundle leaves savedState unchanged; cloning the first one keeps later putAll merges
      // off the caller's Bundle.
      if (paramBundle != null) {
        if (this.savedState == null)
          this.savedState = ((Bundle) paramBundle.clone());
        else
          this.savedState.putAll(paramBundle);
      }
      switch (this.mode) {
        case 0:
          this.readyTask = this.readyCallback;
          break;
        default:
          this.readyTask = this.readyCallback;
          break;
      }
      // Every deferred task retries delegate creation, so a task queued after activity is set can
      // be the one that finally builds it.
      startInitialization();
    }
  }

  /**
   * The default branch mirrors initializeMap for panoramas, wrapping the result in
   * StreetViewDelegate and replaying notifyPanoramaReady per pending entry.
   */
  public final void startInitialization() {
    switch (this.mode) {
      case 0:
        initializeMap();
        break;
      default:
        ArrayList localArrayList = this.pendingCallbacks;
        if ((this.activity != null) && (this.readyTask != null) && (this.delegate == null))
          try {
            synchronized (MapsInitializer.class) {
              MapsInitializer.initialize(this.activity);
            }
            DelegateFactory localDelegateFactory = DelegateFactory.getInstance(this.activity);
            PanoramaDelegate localPanoramaDelegate = localDelegateFactory.createPanoramaDelegate(ObjectWrapper.wrap(this.activity));
            if (localPanoramaDelegate != null) {
              this.readyTask.onDelegateCreated(new StreetViewDelegate((StreetViewPanoramaFragment) this.fragment, localPanoramaDelegate));
              int size = localArrayList.size();
              int index = 0;
              while (index < size) {
                Object localCallback = localArrayList.get(index);
                index++;
                // Only null entries are expected in the pending list
                if (localCallback != null)
                  throw new ClassCastException();
                ((StreetViewDelegate) this.delegate).notifyPanoramaReady();
              }
              localArrayList.clear();
            }
          } catch (GooglePlayServicesNotAvailableException localServiceNotAvailableException) {
          } catch (RemoteException localRemoteException) {
            throw new RuntimeRemoteException(localRemoteException);
          }
        break;
    }
  }
}
