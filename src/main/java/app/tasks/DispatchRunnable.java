/*
 * Bundles many unrelated deferred actions into one Runnable: kind picks a branch of run(), and
 * owner and arg carry the objects that branch casts and acts on, so each kind must be paired with
 * the matching types or run() fails with ClassCastException. Most branches finish one callback
 * step such as a work future, a socket frame, a loader result, activity recreation or service
 * binding; kinds 20 and 26 instead loop over a queue, reusing arg for the task in progress.
 * toString gives readable forms only for kinds 0 and 20, kind 20's built from that same arg and
 * the executor's state.
 */
package app.tasks;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.s_2;
import androidx.lifecycle.l0;
import androidx.work.Worker;

import com.bumptech.glide.d_2;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.balysv.materialripple.MaterialRippleLayout;

import app.activation.AccountController;
import app.authlisteners.ListenerEntry;
import util.Formatter;
import app.constraints.ConstraintController;
import app.core.AppHandle;
import app.coroutines.DispatchException;
import app.coroutines.Dispatcher;
import app.coroutines.ExceptionHandling;
import app.coroutines.JobNode;
import app.coroutines.JobState;
import app.coroutines.context.EmptyContext;
import app.coroutines.dispatch.Dispatching;
import app.coroutines.dispatch.LimitedDispatcher;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import app.dbtasks.CompletionHolder;
import app.draw.DrawWaiter;
import app.fonts.FontCallback;
import app.foreground.ForegroundRunnable;
import app.foreground.ForegroundUpdater;
import app.functional.ValueConsumer;
import app.futures.CancelledMarker;
import app.futures.SettableResult;
import app.imageloader.BackendRegistry;
import app.imageloader.DisplayTask;
import app.imageloader.ImageLoaderConfig;
import app.imageloader.LoadEngine;
import app.loader.LoadTask;
import app.measurement.MeasurementFlags;
import app.measurement.MeasurementHost;
import app.measurement.TriggerRegistrar;
import app.multi.BatchDispatcher;
import app.multi.SocketEventRelay;
import app.multi.WorkSpec;
import app.push.MessengerConnection;
import app.push.PendingRequestsTask;
import app.push.ServiceHandle;
import app.recreate.ActivityRecreatorHelper;
import app.recreate.RecreationCallbacks;
import app.remote.RemoteCallbackBinder;
import app.retry.RetryScheduler;
import app.scheduling.DelayedWorkScheduler;
import app.sequential.SequentialExecutor;
import app.settings.DefaultSettingsTransform;
import app.socket.ReconnectTask;
import app.socket.SocketConnection;
import app.socket.errors.WebSocketFailure;
import app.strings.ToStringBuilder;
import app.strings.values.ValueHolder;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import app.tokenrefresh.TokenRefresher;
import app.tokens.TokenEvent;
import app.ui.DelegateReadyListener;
import app.ui.TaggedWrapper;
import app.util.ThreadChecks;
import app.work.AuthCallback;
import app.work.ForegroundDetails;
import app.work.WorkResult;
import app.workids.WorkIds;
import app.workrunner.WorkerRunner;

import java.io.EOFException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

public final class DispatchRunnable implements Runnable {

	/**
	 * Selects the branch in run() and toString(); a value with no case in run() falls to the
	 * service-binding default.
	 */
	public final int kind;
	/**
	 * Not final because drainSequentialQueue and runLimitedTasks overwrite it with the task in
	 * progress; for kind 20 it is null between tasks.
	 */
	public Object arg;
	public final Object owner;

	public DispatchRunnable(int kind,Object arg,Object owner) {
		this.kind=kind;
		this.arg=arg;
		this.owner=owner;
	}
	/**
	 * Kind 18: arg is the app name looked up later in run(); checkNotEmpty rejects a null or empty
	 * string here, before it is stored.
	 */
	public DispatchRunnable(TokenRefresher owner,String arg) {
		kind=18;
		this.owner=owner;
		com.google.android.gms.common.internal.Preconditions.checkNotEmpty(arg);
		this.arg=arg;
	}
    /**
     * Kind 12: a null error means the database write succeeded; see run().
     */
    public DispatchRunnable(CompletionHolder arg,DatabaseError owner, DatabaseReference d) {
		kind=12;
		this.arg=arg;
		this.owner=owner;
    }
	/**
	 * Kind 20 starts with a null arg, which toString reads as no task running.
	 */
	public DispatchRunnable(SequentialExecutor owner) {
		kind=20;
		this.owner=owner;
	}
	/**
	 * The parameter order differs from the first constructor: owner comes before arg, and kind
	 * third.
	 */
	public DispatchRunnable(Object owner,Object arg,int kind,boolean insertAtFrontOfQueue) {
		this.kind=kind;
		this.owner=owner;
		this.arg=arg;
	}
	@Override
	public void run() {
	// The label lets case 7 leave the whole switch from inside its do-while once a numeric frame
	// has been handled.
	label:
		switch(kind){
			case 0:
				ServiceHandle taskHolder=(ServiceHandle) owner;
				TriggerRegistrar registrar=(TriggerRegistrar)taskHolder.target;
				zzno registration=(zzno)taskHolder.payload;
				ResultFuture pending=(ResultFuture)arg;
				// An ExecutionException from d_2.p is unwrapped to its cause, other runtime
				// failures and Errors go to onFailure as they are, and in either case nothing is
				// registered.
				try{
					d_2.p(pending);
				}
				catch(ExecutionException e){
					taskHolder.onFailure(e.getCause());
					break;
				}
				catch(RuntimeException|Error e){
					taskHolder.onFailure(e);
					break;
				}
				String uri = registration.a;
				registrar.ensureReady();
				// With the flag on, registration.b is put under key registration.c in the stored
				// SparseArray, which is saved back, and state becomes 1; with it off only the
				// pending flag is cleared. Both paths clear registrationPending before asking for
				// the next trigger.
				if (((MeasurementHost)registrar.host).config.isEnabled(null,MeasurementFlags.TRIGGER_URI_REGISTRATION)) {
					SparseArray array = registrar.store().loadTriggerUris();
					array.put(registration.c, registration.b);
					registrar.store().saveTriggerUris(array);
					registrar.registrationPending = false;
					registrar.registrationState = 1;
					registrar.logger().verbose.log("Successfully registered trigger URI", uri);
					registrar.registerNextTrigger();
				}
				else {
					registrar.registrationPending = false;
					registrar.registerNextTrigger();
					registrar.logger().verbose.log("registerTriggerAsync ran. uri", uri);
				}
				break;
			case 1:
				com.balysv.materialripple.MaterialRippleState mView=(com.balysv.materialripple.MaterialRippleState)owner;
				// Clears the scheduled flag, replays the saved MotionEvent to the child, marks it
				// pressed, and starts hover only when enabled.
				mView.pressScheduled = false;
				mView.childView.onTouchEvent((MotionEvent)arg);
				mView.childView.setPressed(true);
				if (mView.hoverEnabled) {
					mView.startHover();
				}
				break;
			case 2:
				// Throws every time, with arg as the message and owner as the cause.
				throw new RuntimeException((String) arg,(Throwable) owner);
			case 3:
				SettableResult future=(SettableResult)arg;
				try {
					future.set(((androidx.work.WorkerFuture)owner).getForegroundInfo());
				} catch(Throwable e) {
					future.setException(e);
				}
				break;
			case 4:
				LoadTask task=(LoadTask)owner;
				Object value=arg;
                // A cancelled task only releases the cancelling slot and starts any pending task,
                // and only while it still holds that slot; a live task delivers its value only
                // while it is the current task and the loader is not abandoned.
                if(task.cancelled.get())
                {
                    RemoteCallbackBinder skeleton=task.loader;
                    if(skeleton.cancellingTask==task)
                    {
                        SystemClock.uptimeMillis();
                        skeleton.cancellingTask = null;
                        skeleton.executePendingTask();
                    }
                } else
                {
                    RemoteCallbackBinder skeleton=task.loader;
                    // A task that is no longer current but is still recorded as cancelling is
                    // handled like a cancelled one.
                    if(skeleton.currentTask!=task)
                    {
                        if(skeleton.cancellingTask==task)
                        {
                            SystemClock.uptimeMillis();
                            skeleton.cancellingTask = null;
                            skeleton.executePendingTask();
                        }
                    } else
                    if(!skeleton.abandoned)
                    {
                        SystemClock.uptimeMillis();
                        skeleton.currentTask = null;
                        l0 liveData = skeleton.listener;
                        // The value goes through h on the main looper and through i from any other
                        // thread; a null listener drops it.
                        if(liveData != null)
                            if(Looper.myLooper()==Looper.getMainLooper())
                                liveData.h(value);
                            else
                                liveData.i(value);
                    }
                }
                // Every path ends with status 3, whether or not the value was delivered.
                task.status = 3;
				break;
			case 5:
				WorkerRunner worker=(WorkerRunner)owner;
				// Skipped once resultFuture holds the cancel marker. get() on arg rethrows a
				// failure from the earlier step, so startWork is reached only after that step
				// succeeds, and its future is then chained into resultFuture.
				if(!(worker.resultFuture.value instanceof CancelledMarker)) {
					try {
						((ResultFuture)arg).get();
						AuthCallback.instance()
                            .debug(WorkerRunner.TAG, "Starting work for " + worker.spec.workerClassName);
						worker.resultFuture.setFuture(worker.workerInstance.startWork());
					} catch(Throwable th) {
						worker.resultFuture.setException(th);
					}
				}
				break;
			case 6:
				String future3DebuggingInfo=(String)arg;
				worker=(WorkerRunner)owner;
				WorkSpec workSpec=worker.spec;
				try{
                    // A null result only logs a warning and leaves worker.result unchanged; the
                    // finally block calls onWorkFinished on every path, this break included.
                    WorkResult result = (WorkResult)worker.resultFuture.get();
                    if(result == null)
                    {
                        AuthCallback.instance().warning(WorkerRunner.TAG, workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                    } else
                    {
						AuthCallback.instance().debug(WorkerRunner.TAG, workSpec.workerClassName + " returned a " + result + ".");
                        worker.result = result;
                    }
					break;
				}
				catch(CancellationException exception1){
					AuthCallback logger=AuthCallback.instance();
					// Level 4 matches Android's Log.INFO, so the cancellation is logged only when
					// the configured level allows info messages.
					if(logger.level<=4){
						Log.i(WorkerRunner.TAG, future3DebuggingInfo + " was cancelled", exception1);
					}
				}
				catch (InterruptedException|ExecutionException exception2) {
					AuthCallback.instance().error(WorkerRunner.TAG, future3DebuggingInfo + " failed because it threw an exception/error", exception2);
				}
				finally {
					worker.onWorkFinished();
				}
				break;
			case 7:
				SocketConnection client=(SocketConnection)((SocketEventRelay)owner).connection;
				String text=(String)arg;
				// Frames arriving after close are dropped; every other frame first resets the
				// keep-alive.
				if(client.closed){
					break;
				}
				client.resetKeepAlive();
				// A reader exists while a multi-frame message is being collected, so the text is
				// simply appended.
				if(client.frameReader!=null){
					client.appendFrame(text);
				}
				else{
					// Short numeric frames announce how many frames follow.
					do{
						// Example: "3" sets a count of 3 and leaves the switch; "0" or "-2" is
						// consumed without setting a count; "hello", or any text longer than 6
						// characters, falls through to a single-frame message of count 1 holding
						// the text.
						if(text.length()>6)break;
						try{
							int parse=Integer.parseInt(text);
							if(parse>0){
								client.handleNewFrameCount(parse);
							}
							break label;
						}
						catch(NumberFormatException ignored){;}
					}while(false);
					client.handleNewFrameCount(1);
					client.appendFrame(text);
				}
				break;
			case 8:
				client=(SocketConnection)((SocketEventRelay)owner).connection;
				WebSocketFailure ex=(WebSocketFailure)arg;
				// EOF is logged without the exception and any other failure with it; the
				// connection is closed and notified in both cases.
				if(ex.getCause()!=null && ex.getCause() instanceof EOFException){
					client.logger.debug("WebSocket reached EOF.",null);
				}
				else{
					client.logger.debug("WebSocket error.",ex);
				}
				SocketConnection.closeAndNotify(client);
				break;
			case 9:
				WorkSpec workSpec2=(WorkSpec)arg;
				AuthCallback.instance().debug(DelayedWorkScheduler.TAG, "Scheduling work " + workSpec2.id);
				((DelayedWorkScheduler)owner).scheduler.schedule(workSpec2);
				break;
			case 10:
				((RetryScheduler)owner).pendingTask=null;
				((ReconnectTask)arg).run();
				break;
			case 11:
				AccountController controller=(AccountController)owner;
				// Returns the screen to its in-progress state: loading and retry shown, both
				// result views hidden, and the message taken from arg.
				controller.loadingView.setVisibility(View.VISIBLE);
				controller.retryButton.setVisibility(View.VISIBLE);
				controller.resultSuccessView.setVisibility(View.GONE);
				controller.resultErrorView.setVisibility(View.GONE);
				controller.progressText.setText((String)arg);
				break;
			case 12:
				CompletionHolder completion=(CompletionHolder)arg;
				DatabaseError error=(DatabaseError)owner;
				TaskCompletionSource task1=completion.source;
				// A non-null error fails the Task with a DatabaseException carrying the error
				// message; null completes it with a null result.
				if(error!=null){
					task1.setException(new DatabaseException("Firebase Database error: " + error.message));
				}
				else{
					task1.setResult(null);
				}
				break;
			case 13:
				((RecreationCallbacks)arg).currentActivity=owner;
				break;
			case 14:
				((Application)arg).unregisterActivityLifecycleCallbacks((RecreationCallbacks)owner);
				break;
			case 15:
				Object token=owner;
				Object activityThread=arg;
				try{
					// The stop method that takes a reason string is used when it was found;
					// otherwise the one without a reason is called.
					Method stopMethod=ActivityRecreatorHelper.performStopWithReason;
					if(stopMethod!=null){
						stopMethod.invoke(activityThread,token,Boolean.FALSE,"AppCompat recreation");
					}
					else{
						ActivityRecreatorHelper.performStop.invoke(activityThread,token,Boolean.FALSE);
					}
				}
				catch(RuntimeException e){
					// Only a plain RuntimeException whose message starts with "Unable to stop" is
					// rethrown; other runtime exceptions are dropped silently, and every other
					// Throwable, such as a reflective access failure, is only logged.
					if(e.getClass()==RuntimeException.class && e.getMessage()!=null
							&& e.getMessage().startsWith("Unable to stop")){
						throw e;
					}
				}
				catch(Throwable e){
					Log.e("ActivityRecreator","Exception while invoking performStopActivity",e);
				}
				break;
			case 16:
				DefaultSettingsTransform settings=DefaultSettingsTransform.getInstance();
				// Must run on the main thread. Marks settings ready and the draw state done,
				// detaches arg as the draw listener, then clears the pending list.
				ThreadChecks.assertMainThread();
				settings.ready.set(true);
				((DrawWaiter)owner).state.done=true;
				((DrawWaiter)owner).view.getViewTreeObserver().removeOnDrawListener((DrawWaiter)arg);
				((DrawWaiter)owner).state.pending.clear();
				break;
			case 17:
				FirebaseAuth firebaseAuth=(FirebaseAuth)arg;
				// Each listener is notified on its own executor; iterating a CopyOnWriteArrayList
				// walks a snapshot, so a listener added during the loop is not called this round.
				for(ListenerEntry b:(CopyOnWriteArrayList<ListenerEntry>)firebaseAuth.c){
					b.executor.execute(new androidx.appcompat.app.r(8,b.listener,(TokenEvent)owner));
				}
				Iterator it=firebaseAuth.b.iterator();
				// Any element in the second collection makes this throw the exception built by
				// Formatter.unexpectedElement.
				if(it.hasNext()){
					throw Formatter.unexpectedElement(it);
				}
				break;
			case 18:
				FirebaseAuth auth=FirebaseAuth.getInstance(AppHandle.forName((String)arg));
				// Refreshing starts only when auth.f is set, and the failure listener is given
				// this runnable.
				if(auth.f!=null){
					Task task2=auth.a(true);
					TokenRefresher.LOGGER.info("Token refreshing started");
					task2.addOnFailureListener(new DelegateReadyListener(this,8));
				}
				break;
			case 19:
				ConstraintController tracker=(ConstraintController)owner;
				WorkSpec spec=tracker.runtime.specStore.getSpec((String)arg);
				// Only existing specs with constraints are tracked; the map, the list and the
				// tracker's replacement all change under one lock so they stay in step.
				if(spec!=null && spec.hasConstraints()){
					synchronized(tracker.lock){
						tracker.specsById.put(WorkIds.idOf(spec),spec);
						tracker.trackedSpecs.add(spec);
						tracker.constraintsTracker.replace(tracker.trackedSpecs);
					}
				}
				break;
			case 20:
				SequentialExecutor sequentialExecutorWorker=(SequentialExecutor)owner;
				try{
					// An Error escaping the drain would leave state at 4; resetting it to 1, shown
					// as IDLE by toString, under the queue lock keeps the executor from looking
					// busy before the Error is rethrown.
					drainSequentialQueue();
					break;
				}
				catch(Error e){
					synchronized(sequentialExecutorWorker.queue){
						sequentialExecutorWorker.workerRunningState=1;
					}
					throw e;
				}
			case 21:
				BatchDispatcher w=(BatchDispatcher)owner;
				Iterator iterator=((ArrayList)arg).iterator();
				if(iterator.hasNext()){
					if(iterator.next()!=null){
						throw new ClassCastException();
					}
					if(((BackendRegistry)w.registry).hasPending()){
						throw null;
					}
					throw null;
				}
				break;
			case 22:
				JobNode node=(JobNode)owner;
				node.handleState((JobState)arg);
				break;
			case 23:
				// c is invoked on arg while holding the lock on its d field, even when the wrapped
				// task throws.
				try{
					((Runnable)owner).run();
				}
				finally{
					synchronized(((s_2)arg).d){
						((s_2)arg).c();
					}
				}
				break;
			case 24:
				ForegroundRunnable x=(ForegroundRunnable)owner;
				// Skipped once the outer future is cancelled. A null ForegroundDetails raises
				// IllegalStateException, which the catch turns into the outer future's exception
				// like any other failure.
				if(!(x.future.value instanceof CancelledMarker)){
					try{
						ForegroundDetails t=(ForegroundDetails)((SettableResult)arg).get();
						if(t==null){
							throw new IllegalStateException("Worker was marked important (" + x.spec.workerClassName + ") but did not provide ForegroundInfo");
						}
						AuthCallback.instance().debug(ForegroundRunnable.TAG, "Updating notification for " + x.spec.workerClassName);
						SettableResult future2=x.future;
						ForegroundUpdater m=x.updater;
						Context context=x.context;
						UUID workerId=x.worker.getId();
						// A fresh future goes to the update task run on the task executor, and the
						// outer future is then chained to it.
						SettableResult future1=new SettableResult();
						final androidx.media.g_2 updateTask=new androidx.media.g_2(m,future1,workerId,t,context,3);
						((BackendRegistry)m.taskExecutor).executeTask(updateTask);
						future2.setFuture(future1);
					}
					catch(Throwable th){
						x.future.setException(th);
					}
				}
				break;
			case 25:
				LoadEngine engine=(LoadEngine) owner;
				ImageLoaderConfig imageLoaderConfig= (ImageLoaderConfig) engine.config;
				DisplayTask displayTask= (DisplayTask) arg;
				// A URI already in the disk cache goes to the cached executor, anything else to
				// the task executor.
				boolean isExist=imageLoaderConfig.diskCache.get(displayTask.uri).exists()?true:false;
				boolean taskExecutor=imageLoaderConfig.customExecutor;
				int executorSize=imageLoaderConfig.processingType;
				int threadPriority=imageLoaderConfig.threadPriority;
				int options=imageLoaderConfig.threadPoolSize;
				// Shut-down executors are rebuilt unless the config supplies custom ones;
				// processingType is 1-based, e.g. 2 selects QueueProcessingType.values()[1].
				if(!taskExecutor && ((ThreadPoolExecutor) engine.taskExecutor).isShutdown()){
					engine.taskExecutor=DefaultConfigurationFactory.createExecutor(options,threadPriority,QueueProcessingType.values()[executorSize - 1]);
				}
				if(!imageLoaderConfig.customCachedExecutor && ((ThreadPoolExecutor) engine.cachedExecutor).isShutdown()){
					engine.cachedExecutor=DefaultConfigurationFactory.createExecutor(options,threadPriority,QueueProcessingType.values()[executorSize - 1]);
				}
				if(isExist){
					((ThreadPoolExecutor) engine.cachedExecutor).execute(displayTask);
				}
				else{
					((ThreadPoolExecutor) engine.taskExecutor).execute(displayTask);
				}
				break;
			case 26:
				runLimitedTasks();
				break;
			case 27:
				final TaggedWrapper taggedWrapper=(TaggedWrapper)arg;
				Typeface typeface= (Typeface) owner;
				FontCallback callback=(FontCallback)taggedWrapper.callback;
				// A null callback drops the typeface without error.
				if(callback!=null){
					callback.onFontRetrieved(typeface);
				}
				break;
			case 28:
				ValueConsumer consumer=(ValueConsumer)arg;
				consumer.accept(owner);
				break;
			default:
				// Every other kind binds a service, holding the connection lock throughout: a null
				// binder or a RemoteException while wrapping it fails the connection and returns,
				// while success sets state 2 and queues pending requests on the client's executor.
				MessengerConnection connection= (MessengerConnection) arg;
				IBinder service=(IBinder)owner;
				synchronized(connection) {
					if (service == null) {
						connection.fail("Null service connection");
						return;
					}
                    try {
                        connection.handle = new ServiceHandle(service);
                    }
					catch (RemoteException e) {
						connection.fail(e.getMessage());
						return;
					}
                    connection.state=2;
					((ScheduledExecutorService)connection.client.executor).execute(new PendingRequestsTask(connection,0));
				}
		}
	}
	
	@Override
	public String toString(){
		switch(kind){
			case 0:
				// Links a new holder carrying the handle after the builder's tail and advances the
				// tail, so the handle is the builder's last entry.
				ToStringBuilder s = new ToStringBuilder(DispatchRunnable.class.getSimpleName());
				ServiceHandle handle=(ServiceHandle)owner;
				ValueHolder holder=new ValueHolder();
				((ValueHolder)s.tail).next=holder;
				s.tail=holder;
				holder.value=handle;
				return s.toString();
			case 20:
				Runnable currentlyRunning = (Runnable)arg;
				String state;
				// A non-null arg means drainSequentialQueue is inside a task, so that task is
				// shown; otherwise the executor's state number is named, with unknown values shown
				// as "null".
				if (currentlyRunning != null) {
					return "SequentialExecutorWorker{running=" + currentlyRunning + "}";
				}
				switch(((SequentialExecutor)owner).workerRunningState) {
					case 1:
						state = "IDLE";
						break;
					case 2:
						state = "QUEUING";
						break;
					case 3:
						state = "QUEUED";
						break;
					case 4:
						state = "RUNNING";
						break;
					default:
						state = "null";
						break;
				}
				return "SequentialExecutorWorker{state=" + state + "}";
			default:
				return super.toString();
		}
	}

	/**
	 * Runs queued tasks on the calling thread until the queue is empty. The first pass, under the
	 * queue lock, returns at once if state is already 4 because another drain is active; otherwise
	 * it bumps workerRunCount and claims state 4. Every poll happens under the lock, an empty
	 * queue resets state to 1 before returning, and tasks run outside the lock.
	 */
	public void drainSequentialQueue() {
		SequentialExecutor sequentialExecutorWorker2=(SequentialExecutor)owner;
        boolean workOnQueue = true;
		boolean interruptedStateAtEntry = false;
		try {
			while(true) {
				final ArrayDeque queue=sequentialExecutorWorker2.queue;
				synchronized(queue) {
					if (workOnQueue) {
						if (sequentialExecutorWorker2.workerRunningState==4) {
							return;
						}
						sequentialExecutorWorker2.workerRunCount += 1L;
						sequentialExecutorWorker2.workerRunningState=4;
						workOnQueue = false;
					}
					if ((arg=(Runnable)sequentialExecutorWorker2.queue.poll())==null) {
						sequentialExecutorWorker2.workerRunningState=1;
						return;
					}
				}
				// Clearing the interrupt flag before each task keeps one task's interrupt from
				// reaching the next; any interrupt seen is remembered and restored on exit.
				interruptedStateAtEntry |= Thread.interrupted();
				// A RuntimeException is logged and the loop moves on, while an Error escapes to
				// run(). Resetting arg afterwards makes toString report the state rather than a
				// finished task.
				try {
					((Runnable)arg).run();
				}
				catch(RuntimeException runtimeException) {
					SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + arg, runtimeException);
				} finally {
					arg = null;
				}
			}
		} finally {
			if (interruptedStateAtEntry) {
				Thread.currentThread().interrupt();
			}
		}
	}

	// Runs queued tasks, handing the worker back to the parent dispatcher after 16 in a row when it asks for it.
	private void runLimitedTasks() {
		// On entry arg holds the first task, and it is replaced by each later task as it is
		// obtained.
		LimitedDispatcher limitedDispatcher=(LimitedDispatcher)owner;
		int fairnessCounter=0;
		try{
			while(true){
				try{
					((Runnable)arg).run();
				}
				catch(Throwable e){
					// A failing task is reported to the exception handler, and the loop continues
					// with the next one.
					ExceptionHandling.handleException(e,EmptyContext.INSTANCE);
				}
				Runnable next=limitedDispatcher.obtainTask();
				if(next==null){
					return;
				}
				arg=next;
				// The counter is never reset: after the first task, once 16 further tasks have
				// been obtained, isDispatchNeeded is asked before every later task until it
				// returns true.
				if(++fairnessCounter<16){
					continue;
				}
				Dispatcher dispatcher=limitedDispatcher.dispatcher;
				boolean dispatchNeeded;
				try{
					dispatchNeeded=dispatcher.isDispatchNeeded(limitedDispatcher);
				}
				catch(Throwable e){
					throw new DispatchException(e,dispatcher,limitedDispatcher);
				}
				// When the parent wants a dispatch, this runnable, with arg already set to the
				// next task, is resubmitted and this thread stops.
				if(dispatchNeeded){
					Dispatching.safeDispatch(limitedDispatcher.dispatcher,limitedDispatcher,this);
					return;
				}
			}
		}
		catch(Throwable e){
			// Any throwable escaping the loop, including a DispatchException from
			// isDispatchNeeded, first decrements RUNNING_WORKERS under the lock and is then
			// rethrown unchanged.
			synchronized(limitedDispatcher.lock){
				LimitedDispatcher.RUNNING_WORKERS.decrementAndGet(limitedDispatcher);
			}
			throw sneakyThrow(e);
		}
	}

	/**
	 * The generic cast is erased, so any Throwable, checked or not, is thrown unchanged without
	 * being declared; the RuntimeException return type lets callers write throw sneakyThrow(e).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
