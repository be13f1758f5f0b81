/*
 * Gathers many unrelated callbacks and adapters into one class. Each instance pairs an int kind
 * with a target object, and most methods cast target to the type they need and delegate to it, so
 * an instance must only be used through the interface that matches what its constructor put in
 * target. The constructors fix kind, and some of them build target themselves. The behaviours
 * covered include a data store, drawer touch handling, Gson object construction, an image stream
 * source with a weak bitmap cache, database auth tokens, the biometric prompt, Reed-Solomon
 * decoding, phone pattern matching, carousel pages, crash report sending and reCAPTCHA tokens.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.WorkDatabase;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.synnapps.carouselview.ViewListener;
import com.bramelia.app.font.FirmaTextView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;

import org.brarotro.mobile.messaging.cloud.firebase.FirebaseRegistrationTokenHandler;

import accessibility.Interceptor;
import analytics.EventConnector;
import analytics.EventConnectorImpl;
import app.core.Layout;
import app.core.StringIds;
import app.core.ViewIds;
import app.functions.Function2;
import biometric.BiometricHostFragment;
import biometric.BiometricPromptInfo;
import biometric.BiometricViewModel;
import biometric.DelayedPromptRunnable;
import biometric.ViewModelObserver;
import compat.AuthAvailability;
import connection.PersistentLink;
import coroutines.CoroutineContinuation;
import database.NodePath;
import database.NodeVisitor;
import database.SyncRepository;
import database.WriteTree;
import datastore.DataAccess;
import datastore.DataStoreDelegate;
import events.EventReceiver;
import flow.DataFlow;
import imagecache.BitmapCache;
import imageload.StreamSource;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import phone.NumberDescription;
import popups.Dismissable;
import recaptcha.ParcelUtils;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import reedsolomon.GaloisField;
import reports.CrashReporter;
import reports.ReportController;
import settings.SettingsResult;
import snapshot.TreeNode;
import support.AuthCallback;
import support.FieldPolynomial;
import util.Formatter;
import tokens.TokenListener;
import updates.UpdateRequest;

// Shared implementation of several callbacks; kind selects which one an instance serves.
public final class TaggedWrapper implements ViewListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, TokenListener, NodeVisitor, ObjectConstructor, Continuation, OnSuccessListener, DataAccess, EventReceiver, BitmapCache, StreamSource, Interceptor, SuccessContinuation {
   /**
    * Fixed at construction. construct and toString branch on it (7 builds an EnumMap, 26 wraps the
    * target in angle brackets), and the int constructor uses it to pick which target to build.
    */
   public final int kind;
   /**
    * The delegate each callback casts to its own type. The (int, boolean) constructor leaves it
    * null, and a cast that does not match the stored object throws ClassCastException.
    */
   public Object target;
   // The font request's callback (kind of the font fetch case in DispatchRunnable 27).
   public Object callback;

   /**
    * Leaves target null and ignores flag, so on such an instance only methods that never read
    * target can run.
    */
   public TaggedWrapper(int kind, boolean flag) {
      this.kind = kind;
   }

   @Override
   public Object updateData(Function2 transform, CoroutineContinuation continuation) {
      // Wraps the transform in an UpdateRequest (second argument null, third 0) and hands it, with
      // the continuation, to the target DataStoreDelegate, returning whatever update returns.
      return ((DataStoreDelegate)this.target).update(new UpdateRequest(transform, null, 0), continuation);
   }

   @Override
   public boolean intercept(View view) {
      DrawerLayout drawer = (DrawerLayout)this.target;
      // Consumes the touch only when the drawer is open for this view and is not locked open (lock
      // mode 2 in DrawerLayout). In that case it closes the drawer and returns true; otherwise the
      // event passes on.
      if (drawer.isDrawerOpen(view) && drawer.getDrawerLockMode(view) != 2) {
         drawer.closeDrawer(view);
         return true;
      }
      return false;
   }

   @Override
   public DataFlow getData() {
      // Returns the delegate's dataFlow field itself, not a copy.
      return ((DataStoreDelegate)this.target).dataFlow;
   }

   /**
    * Empties the target map. For kind 21 this is the synchronized map that put, get and keys also
    * use.
    */
   @Override
   public void clear() {
      ((Map<?, ?>)this.target).clear();
   }

   @Override
   public Object construct() {
      switch (this.kind) {
         case 7: {
            Type mapType = (Type)this.target;
            // A raw or non-generic type carries no key class, so it cannot produce an EnumMap.
            if (!(mapType instanceof ParameterizedType)) {
               throw new JsonIOException("Invalid EnumMap type: " + mapType.toString());
            }
            // For EnumMap<Color, String> the first type argument is Color.class, which gives new
            // EnumMap(Color.class). A type variable or wildcard in that slot is not a Class and
            // fails below.
            Type keyType = ((ParameterizedType)mapType).getActualTypeArguments()[0];
            if (!(keyType instanceof Class)) {
               throw new JsonIOException("Invalid EnumMap type: " + mapType.toString());
            }
            return new EnumMap<>((Class)keyType);
         }
         default: {
            Constructor constructor = (Constructor)this.target;
            try {
               // A null varargs array means no arguments, so only a no-arg constructor can
               // succeed.
               return constructor.newInstance(null);
            } catch (InstantiationException e) {
               throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
            } catch (InvocationTargetException e) {
               // The cause is the exception thrown by the constructor body, not the reflection
               // wrapper around it.
               throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
            } catch (IllegalAccessException e) {
               // A failure of access is raised as an AssertionError rather than a
               // RuntimeException.
               throw new AssertionError(e);
            }
         }
      }
   }

   @Override
   public InputStream openStream(String uri) throws IOException {
      // The first two schemes are local sources, which this source refuses.
      int ordinal = ImageDownloader.Scheme.ofUri(uri).ordinal();
      // A uri whose scheme has ordinal 0 or 1 in the library's Scheme enum fails with
      // IllegalStateException. Every other scheme is read by the wrapped source.
      if (ordinal == 0 || ordinal == 1) {
         throw new IllegalStateException();
      }
      return ((StreamSource)this.target).openStream(uri);
   }

   @Override
   public Collection keys() {
      HashSet keys;
      // Copies the key set while holding the map's own lock, which Collections.synchronizedMap
      // requires when iterating its views. Callers get a snapshot that later puts do not change.
      synchronized ((Map<?, ?>)this.target){
         keys =  new HashSet(((Map<?, ?>)this.target).keySet());
      }

      return keys;
   }

   @Override
   public void onAuthTokenChanged(String token) {
      SyncRepository repository = (SyncRepository)this.target;
      repository.logger.debug("Auth token changed, triggering auth token refresh", null);
      PersistentLink connection = repository.connection;
      connection.logger.debug("Auth token refreshed.", null);
      // The new token is stored whether or not the link is connected. Only a connected link sends
      // anything right away.
      connection.authToken = token;
      if (connection.isConnected()) {
         if (token != null) {
            // A non-null token re-authenticates over the open link.
            connection.sendAuth(false);
         } else {
            // This branch is reached only with a null token, which was stored just above, so both
            // checks hold. unauth is then sent with an empty parameter map.
            android.support.v4.media.session.g_2.s(connection.isConnected(), "Must be connected to send unauth.");
            android.support.v4.media.session.g_2.s(connection.authToken == null, "Auth token must not be set.");
            connection.sendAction("unauth", false, Collections.EMPTY_MAP, null);
         }
      }

   }

   @Override
   public boolean put(String key, Bitmap bitmap) {
      ((Map)this.target).put(key, new WeakReference(bitmap));
      return true;
   }

   @Override
   public void onRefresh() {
      (new Thread(new DelayedViewRunnable(this, 7))).start();
   }

   @Override
   public Object visit(NodePath path, Object node, Object write) {
      // Re-roots the node under the target path by resolving the visited path as a child of
      // target. The write tree that addWrite returns becomes the visitor's result.
      return ((WriteTree)write).addWrite(((NodePath)this.target).child(path), (TreeNode)node);
   }

   @Override
   public void onEvent(Bundle params) {
      ((EventConnectorImpl)(EventConnector)this.target).logEvent("clx", "_ae", params);
   }

   @Override
   public Bitmap get(String key) {
      // Returns null both when the key is absent and when the weakly held bitmap has already been
      // collected.
      Reference reference = (Reference)((Map)this.target).get(key);
      return reference != null ? (Bitmap)reference.get() : null;
   }

   public void authenticate(BiometricPromptInfo promptInfo) {
      androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager)this.target;
      // target is the child fragment manager set by the kind 27 constructor. A null manager, or
      // one that has already saved its state, only logs and shows no prompt.
      if (fragmentManager == null) {
         Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
      } else if (fragmentManager.isStateSaved()) {
         Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
      } else {
         // An already attached host fragment is found by its tag and reused, so repeated calls
         // share one host.
         BiometricHostFragment existing = (BiometricHostFragment)((androidx.fragment.app.FragmentManager)this.target).findFragmentByTag("androidx.biometric.BiometricFragment");
         BiometricHostFragment fragment = existing;
         if (existing == null) {
            fragment = new BiometricHostFragment();
            androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager)this.target;
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(fragment, "androidx.biometric.BiometricFragment");
            // Committing with state loss allowed and then executing pending transactions attaches
            // the new fragment at once, so getActivity below can return its activity.
            transaction.commitAllowingStateLoss();
            manager.executePendingTransactions();
         }

         FragmentActivity activity = fragment.getActivity();
         if (activity == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
         } else {
            BiometricViewModel viewModel = fragment.viewModel;
            viewModel.promptInfo = promptInfo;
            // No crypto object is passed, so the prompt authenticates without one.
            viewModel.cryptoObject = null;
            // When device credentials are allowed, the negative button shows the password text;
            // otherwise the view model's text is cleared.
            if (fragment.isDeviceCredentialAllowed()) {
               fragment.viewModel.negativeButtonText = fragment.getString(androidx.biometric.R.string.confirm_device_credential_password);
            } else {
               fragment.viewModel.negativeButtonText = null;
            }

            // If credentials are allowed but canAuthenticate(255) returns anything other than 0,
            // the device-credential screen replaces the biometric prompt.
            if (fragment.isDeviceCredentialAllowed() && AuthAvailability.from(activity).canAuthenticate(255) != 0) {
               fragment.viewModel.usingCredentialFallback = true;
               fragment.showCredentialFallback();
            } else if (fragment.viewModel.delayPrompt) {
               // A delayed prompt starts 600 ms later on the fragment's handler.
               fragment.handler.postDelayed(new DelayedPromptRunnable(fragment), 600L);
            } else {
               fragment.showPrompt();
            }

         }
      }
   }

   // Reed-Solomon decoding over the target field; corrects the received symbols in place.
   public void decode(int[] received, int twoS) throws ReedSolomonException {
      // coefficients may become a trimmed copy. received remains the array corrected at the end,
      // and error positions are counted from its full length.
      int[] coefficients = received;
      GaloisField field = (GaloisField)this.target;
      if (received.length == 0) {
         throw new IllegalArgumentException();
      }
      int length = received.length;
      // Leading zeros are dropped for evaluation: {0, 0, 5, 7} becomes {5, 7}, and an all-zero
      // array becomes {0}.
      if (length > 1 && received[0] == 0) {
         int firstNonZero;
         for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {
         }
         if (firstNonZero == length) {
            coefficients = new int[]{0};
         } else {
            int trimmedLength = length - firstNonZero;
            coefficients = new int[trimmedLength];
            System.arraycopy(received, firstNonZero, coefficients, 0, trimmedLength);
         }
      }

      // Syndrome i is the polynomial evaluated at expTable[generatorBase + i], stored in reverse
      // so that index 0 is the highest. If every syndrome is 0, noError stays 1 and received is
      // left untouched.
      int[] syndromes = new int[twoS];
      int noError = 1;
      for (int index = 0; index < twoS; index++) {
         int exponent = field.generatorBase + index;
         int point = field.expTable[exponent];
         int value;
         // At 0 only the constant term (the last coefficient) survives. At 1 every power is 1, so
         // the value is the XOR of all coefficients. Any other point uses Horner's rule with field
         // multiplication.
         if (point == 0) {
            value = coefficients[coefficients.length - 1];
         } else if (point == 1) {
            int count = coefficients.length;
            value = 0;
            for (int position = 0; position < count; position++) {
               int coefficient = coefficients[position];
               GaloisField preset = GaloisField.STANDARD;
               value ^= coefficient;
            }
         } else {
            value = coefficients[0];
            int count = coefficients.length;
            for (int position = 1; position < count; position++) {
               value = field.multiply(point, value) ^ coefficients[position];
            }
         }
         syndromes[twoS - 1 - index] = value;
         if (value != 0) {
            noError = 0;
         }
      }

      if (noError == 0) {
         // Runs extended Euclid on x^twoS and the syndrome polynomial. After the swap, remainder
         // holds whichever of the two has the higher degree.
         FieldPolynomial remainder = new FieldPolynomial(field, syndromes);
         FieldPolynomial divisor = field.buildMonomial(twoS, 1);
         FieldPolynomial zero = field.zero;
         if (divisor.degree() >= remainder.degree()) {
            FieldPolynomial swap = divisor;
            divisor = remainder;
            remainder = swap;
         }
         FieldPolynomial sigma = field.one;
         FieldPolynomial sigmaLast = zero;
         // Continues while the divisor's degree is at least twoS / 2. With twoS = 4 it stops at
         // degree 1 or less, which allows up to 2 errors to be corrected.
         while (divisor.degree() >= twoS / 2) {
            if (divisor.isZero()) {
               throw new ReedSolomonException("r_{i-1} was zero");
            }
            // Inverting the divisor's leading coefficient lets each step cancel the remainder's
            // leading term.
            int leadingInverse = field.inverse(divisor.getCoefficient(divisor.degree()));
            FieldPolynomial quotient = zero;
            FieldPolynomial step;
            // Long division: each pass subtracts scale times x^degreeDiff times the divisor and
            // adds the same monomial to the quotient. In this field, addition and subtraction are
            // both XOR.
            for (; remainder.degree() >= divisor.degree() && !remainder.isZero(); remainder = remainder.addOrSubtract(step)) {
               int degreeDiff = remainder.degree() - divisor.degree();
               int scale = field.multiply(remainder.getCoefficient(remainder.degree()), leadingInverse);
               quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
               int[] divisorCoefficients = (int[])divisor.coefficients;
               GaloisField divisorField = (GaloisField)divisor.field;
               if (degreeDiff < 0) {
                  throw new IllegalArgumentException();
               }
               if (scale == 0) {
                  step = divisorField.zero;
               } else {
                  int count = divisorCoefficients.length;
                  // Coefficients run from the highest degree to the lowest, so degreeDiff trailing
                  // zeros multiply the divisor by x^degreeDiff.
                  int[] shifted = new int[degreeDiff + count];
                  for (int position = 0; position < count; position++) {
                     shifted[position] = divisorField.multiply(divisorCoefficients[position], scale);
                  }
                  step = new FieldPolynomial(divisorField, shifted);
               }
            }
            GaloisField quotientField = (GaloisField)quotient.field;
            if (!quotientField.equals((GaloisField)sigma.field)) {
               throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            FieldPolynomial product;
            // Schoolbook product of quotient and sigma. A zero factor is short-circuited to the
            // field's zero polynomial.
            if (!quotient.isZero() && !sigma.isZero()) {
               int[] quotientCoefficients = (int[])quotient.coefficients;
               int quotientLength = quotientCoefficients.length;
               int[] sigmaCoefficients = (int[])sigma.coefficients;
               int sigmaLength = sigmaCoefficients.length;
               int[] productCoefficients = new int[quotientLength + sigmaLength - 1];
               for (int quotientIndex = 0; quotientIndex < quotientLength; quotientIndex++) {
                  int quotientCoefficient = quotientCoefficients[quotientIndex];
                  for (int sigmaIndex = 0; sigmaIndex < sigmaLength; sigmaIndex++) {
                     productCoefficients[quotientIndex + sigmaIndex] ^= quotientField.multiply(quotientCoefficient, sigmaCoefficients[sigmaIndex]);
                  }
               }
               product = new FieldPolynomial(quotientField, productCoefficients);
            } else {
               product = quotientField.zero;
            }
            // The locator recurrence: the new sigma equals quotient times sigma plus the previous
            // sigma.
            FieldPolynomial nextSigma = product.addOrSubtract(sigmaLast);
            // A remainder whose degree is still not below the divisor's means the division did not
            // reduce it.
            if (remainder.degree() >= divisor.degree()) {
               throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
            FieldPolynomial swap = remainder;
            remainder = divisor;
            divisor = swap;
            sigmaLast = sigma;
            sigma = nextSigma;
         }
         // Dividing both polynomials by sigma(0) makes the locator's constant term 1 and scales
         // the evaluator to match.
         int sigmaAtZero = sigma.getCoefficient(0);
         if (sigmaAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
         }
         int inverse = field.inverse(sigmaAtZero);
         FieldPolynomial[] results = {sigma.multiplyBy(inverse), divisor.multiplyBy(inverse)};
         FieldPolynomial errorLocator = results[0];
         FieldPolynomial errorEvaluator = results[1];
         int numErrors = errorLocator.degree();
         int[] locations;
         if (numErrors == 1) {
            // A degree-1 locator 1 + X·x has X, its x coefficient, as the single location, so no
            // search is needed.
            locations = new int[]{errorLocator.getCoefficient(1)};
         } else {
            locations = new int[numErrors];
            int found = 0;
            // Chien search: every nonzero field element is tried, and each root is the inverse of
            // an error location. Finding fewer roots than the degree means the errors cannot be
            // corrected.
            for (int candidate = 1; candidate < field.size && found < numErrors; candidate++) {
               if (errorLocator.evaluateAt(candidate) == 0) {
                  locations[found] = field.inverse(candidate);
                  found++;
               }
            }
            if (found != numErrors) {
               throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
         }
         int locationCount = locations.length;
         int[] magnitudes = new int[locationCount];
         for (int index = 0; index < locationCount; index++) {
            // Forney's formula: the magnitude is the evaluator at X^-1 divided by the product,
            // over the other locations, of (1 + X_j·X^-1).
            int locationInverse = field.inverse(locations[index]);
            int denominator = 1;
            for (int other = 0; other < locationCount; other++) {
               if (index != other) {
                  int term = field.multiply(locations[other], locationInverse);
                  // Flipping bit 0 adds 1 in characteristic 2, so each factor is 1 + term.
                  denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
               }
            }
            int magnitude = magnitudes[index] = field.multiply(errorEvaluator.evaluateAt(locationInverse), field.inverse(denominator));
            // With a nonzero generator base, the magnitude is also multiplied by X^-1.
            if (field.generatorBase != 0) {
               magnitudes[index] = field.multiply(magnitude, locationInverse);
            }
         }
         for (int index = 0; index < locations.length; index++) {
            int lastIndex = received.length - 1;
            int location = locations[index];
            if (location == 0) {
               throw new IllegalArgumentException();
            }
            // The log of a location is its power of x, counted from the last symbol. With a
            // received length of 10 and a log of 3, the symbol at index 6 is XORed with its
            // magnitude.
            int position = lastIndex - field.logTable[location];
            if (position < 0) {
               throw new ReedSolomonException("Bad error location");
            }
            received[position] ^= magnitudes[index];
         }
      }
   }

   public boolean matchesPattern(CharSequence number, NumberDescription description) {
      String pattern = description.pattern;
      // An empty pattern returns false without looking up any regex.
      if (pattern.length() != 0) {
         Matcher matcher = ((TaskDispatcher)this.target).getPattern(pattern).matcher(number);
         // Only a full match counts. If the pattern matches just a prefix of the number, lookingAt
         // succeeds but matches fails, and the result is false.
         if (matcher.lookingAt()) {
            if (matcher.matches()) {
               return true;
            }
            return false;
         }
      }
      return false;
   }

   public void hideView(View view) {
      // Only a view attached to a parent is hidden, but the target is dismissed in either case.
      if (view.getParent() != null) {
         view.setVisibility(8);
      }
      ((Dismissable)this.target).dismiss(0);
   }

   @Override
   public void onSuccess(Object result) {
      // The success result is the new registration token, passed on unchanged.
      String token = (String)result;
      ((FirebaseRegistrationTokenHandler)this.target).handleNewToken(token);
   }

   @Override
   public View setViewForPosition(int position) {
      PreviewFragment fragment = (PreviewFragment)this.target;
      // Inflates a fresh carousel page for each position from the fragment's inflater.
      View view = fragment.getLayoutInflater().inflate(Layout.carousel_view_custom, null);
      ImageView imageView = (ImageView)view.findViewById(ViewIds.imageView);
      int[] images = fragment.PREVIEW_IMAGES;
      // A missing or too short image array leaves the layout's default image in place.
      if (images != null && images.length > position) {
         imageView.setImageResource(fragment.PREVIEW_IMAGES[position]);
      }

      FirmaTextView mainMessage = (FirmaTextView)view.findViewById(ViewIds.mainMsg);
      FirmaTextView subMessage = (FirmaTextView)view.findViewById(ViewIds.subMsg);
      LinearLayout indicators = (LinearLayout)view.findViewById(ViewIds.indicatorView);
      // Positions above 3 keep the layout's own text.
      if (position == 0) {
         mainMessage.setText(PreviewFragment.context.getResources().getString(StringIds.ownership));
         subMessage.setText(PreviewFragment.context.getResources().getString(StringIds.submsg1));
      } else if (position == 1) {
         mainMessage.setText(PreviewFragment.context.getResources().getString(StringIds.mainmsg2));
         subMessage.setText(PreviewFragment.context.getResources().getString(StringIds.submsg2));
      } else if (position == 2) {
         mainMessage.setText(PreviewFragment.context.getResources().getString(StringIds.mainmsg3));
         subMessage.setText(PreviewFragment.context.getResources().getString(StringIds.submsg3));
      } else if (position == 3) {
         mainMessage.setText(PreviewFragment.context.getResources().getString(StringIds.mainmsg4));
         subMessage.setText(PreviewFragment.context.getResources().getString(StringIds.submsg4));
      }

      // Indicators are added inside this page's layout for its position.
      fragment.addIndicators(indicators, position);
      return view;
   }

   @Override
   public Task then(Object result) {
      CrashReporter reporter = ((ReportController)this.target).reporter;
      SettingsResult settings = (SettingsResult)result;
      // Null settings still give a completed task, so the chain continues and only a warning is
      // logged.
      if (settings == null) {
         Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
         return Tasks.forResult(null);
      } else {
         // The returned task completes once both the pending-report send and the uploader's send,
         // given the worker's executor, have finished.
         return Tasks.whenAll(CrashReporter.sendPending(reporter), reporter.uploader.send(null, reporter.worker.executor));
      }
   }

   @Override
   public Object then(Task task) {
      ParcelUtils wrapper = (ParcelUtils)this.target;
      // A failed token task does not propagate: the literal "NO_RECAPTCHA" is resolved as the
      // token instead.
      if (!task.isSuccessful()) {
         Exception error = task.getException();
         com.google.android.gms.common.internal.Preconditions.checkNotNull(error);
         Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + error.getMessage() + "\n\n Failing open with a fake token.");
         return wrapper.resolveToken("NO_RECAPTCHA");
      } else {
         return wrapper.resolveToken((String)task.getResult());
      }
   }

   public String toString() {
      // Kind 26 formats the target string through Formatter.wrap with '<' and '>'. Any other kind
      // uses Object's default text.
      switch (this.kind) {
         case 26:
            return Formatter.wrap(new StringBuilder("<"), (String)this.target, '>');
         default:
            return super.toString();
      }
   }

   public TaggedWrapper(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 14 builds a TaskDispatcher(100), which matchesPattern casts target to. Kind 21 builds a
    * synchronized HashMap, whose lock keys relies on. Every other kind gets an empty ArrayList.
    */
   public TaggedWrapper(int kind) {
      this.kind = kind;
      switch (kind) {
         case 14:
            this.target = new TaskDispatcher(100);
            return;
         case 21:
            this.target = Collections.synchronizedMap(new HashMap<>());
            return;
         default:
            this.target = new ArrayList<>();
            return;
      }
   }

   /**
    * Fixes kind 16, with the work database as target.
    */
   public TaggedWrapper(WorkDatabase workDatabase) {
      this.kind = 16;
      this.target = workDatabase;
   }

   /**
    * Fixes kind 25. Only the controller is kept, as the target that then(Object) reads; the label
    * is not stored.
    */
   public TaggedWrapper(ReportController controller, String label) {
      this.kind = 25;
      this.target = controller;
   }

   public TaggedWrapper(androidx.fragment.app.Fragment fragment, Executor executor, AuthCallback callback) {
      this.kind = 27;
      // The executor is checked before any other work, so a null executor leaves nothing
      // registered.
      if (executor == null) {
         throw new IllegalArgumentException("Executor must not be null.");
      }
      FragmentActivity activity = fragment.getActivity();
      androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
      BiometricViewModel viewModel;
      if (activity != null) {
         // The view model comes from ViewModelProvider scoped to the activity. Without an activity
         // there is no view model.
         viewModel = (BiometricViewModel)new androidx.lifecycle.ViewModelProvider(activity).get(BiometricViewModel.class);
      } else {
         viewModel = null;
      }
      if (viewModel != null) {
         // The observer is added to this fragment's lifecycle only when a view model exists.
         fragment.getLifecycle().addObserver(new ViewModelObserver(viewModel));
      }
      // authenticate reads this child fragment manager as its target.
      this.target = childFragmentManager;
      // Without an activity, the executor and callback are stored nowhere.
      if (viewModel != null) {
         viewModel.executor = executor;
         viewModel.callback = callback;
      }
   }
}
