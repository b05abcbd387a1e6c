/*
 * Small static helpers for arithmetic, string building, Parcel and binder handling and a Realm
 * path lookup, each a single expression or short sequence over its arguments. They share no state;
 * TraceHelper uses appendStrings to build its unbalanced-section message.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzbfa;
import com.google.android.gms.internal.ads.zzej;
import com.google.android.gms.internal.ads.zzel;

import io.realm.internal.RealmObjectProxy;

public class ConcatUtil {

  /**
   * Scales the difference startValue minus endValue and adds startBaseline: inputs 10, 4, 0.5 and
   * 1 give 6 * 0.5 + 1 = 4.
   */
  public static float lerpScaled(float startValue, float endValue,
      float startAnimationValue, float startBaseline) {
    return (startValue - endValue) * startAnimationValue + startBaseline;
  }

  public static int combineInteger(Integer startBaseline, int endValue, int startValue) {
    return zzbfa.zzq(endValue, startBaseline) + startValue;
  }

  public static int combineLong(Long startValue, int endValue, int startBaseline) {
    return zzbfa.zzd(endValue, startValue) + startBaseline;
  }

  /**
   * capacity only sizes the builder up front; the result is the two strings joined, and longer
   * input still fits.
   */
  public static String buildString(int capacity, String startMessage, String startValue) {
    return new StringBuilder(capacity).append(startMessage).append(startValue).toString();
  }

  /**
   * String.valueOf turns null into "null", so a null endMessage adds 4.
   */
  public static int stringLengthPlus(Object endMessage, int startMessage) {
    return startMessage + String.valueOf(endMessage).length();
  }

  /**
   * Logs through zzane.zzb, then returns, not throws, a new RemoteException that carries neither
   * the message nor the cause.
   */
  public static RemoteException newRemoteExceptionLogged(String startMessage, Throwable startValue) {
    zzane.zzb(startMessage, startValue);
    return new RemoteException();
  }

  /**
   * Recycles the parcel after reading the binder, so callers must not touch it afterwards; the
   * wrapper comes from the binder read before recycling.
   */
  public static IObjectWrapper readBinderWrapper(Parcel startValue) {
    IObjectWrapper startBaseline = IObjectWrapper.Stub.asInterface(startValue.readStrongBinder());
    startValue.recycle();
    return startBaseline;
  }

  /**
   * Appends the view's exception label and returns the whole builder contents, not just the label.
   */
  public static String appendExceptionLabel(RecyclerView startMessage, StringBuilder endValue) {
    endValue.append(" " + startMessage + ", adapter:" + startMessage.getAdapter() + ", layout:" + startMessage.getLayoutManager() + ", context:" + startMessage.getContext());
    return endValue.toString();
  }

  /**
   * Follows the proxy's state to its Realm and returns that Realm's file path.
   */
  public static String getRealmPath(RealmObjectProxy startMessage) {
    return startMessage.realmGet$proxyState().getRealm$realm().getPath();
  }

  /**
   * String.valueOf makes a null prefix print as "null" rather than failing.
   */
  public static String concatLong(String startBaseline, long startMessage) {
    return String.valueOf(startBaseline) + startMessage;
  }

  public static String concatObject(String startBaseline, Object startMessage) {
    return String.valueOf(startBaseline) + startMessage;
  }

  public static String concatObjectWithSuffix(String startBaseline, Object endValue, String startMessage) {
    return String.valueOf(startBaseline) + endValue + startMessage;
  }

  public static String concat(String startBaseline, String startMessage) {
    return String.valueOf(startBaseline) + startMessage;
  }

  public static String concat3(String startBaseline, String endValue, String startMessage) {
    return String.valueOf(startBaseline) + endValue + startMessage;
  }

  public static String concatWithInt(String startBaseline, String startMessage, String endValue, int endBaseline, String startValue) {
    return String.valueOf(startBaseline) + startMessage + endValue + endBaseline + startValue;
  }

  /**
   * Takes characters from endBaseline up to startBaseline + startMessage: "abcdef" with 2, 3 and 1
   * gives "bcde". Out-of-range bounds throw StringIndexOutOfBoundsException.
   */
  public static char[] substringChars(int startBaseline, int startMessage, String endMessage, int endBaseline) {
    return endMessage.substring(endBaseline, startBaseline + startMessage).toCharArray();
  }

  /**
   * Returns the canonical interned instance, so equal contents yield the same String object.
   */
  public static String internChars(char[] startBaseline) {
    return new String(startBaseline).intern();
  }

  public static void discardConcat(String startBaseline, int endBaseline) {
    String startMessage = String.valueOf(startBaseline) + endBaseline;
  }

  public static void discardConcatObject(String startBaseline, Object endMessage) {
    String startValue = String.valueOf(startBaseline) + endMessage;
  }

  public static void discardConcatStrings(String startBaseline, String endValue) {
    String startMessage = String.valueOf(startBaseline) + endValue;
  }

  public static String concatInt(String startBaseline, int startMessage) {
    return String.valueOf(startBaseline) + startMessage;
  }

  /**
   * These return the builder itself so callers can keep appending.
   */
  public static StringBuilder newBuilderWith(String startMessage) {
    return new StringBuilder().append(startMessage);
  }

  public static StringBuilder newBuilderWithObject(String startBaseline, Object endValue, String startMessage) {
    return new StringBuilder().append(startBaseline).append(endValue).append(startMessage);
  }

  public static StringBuilder newBuilderConcat(String startBaseline, String startMessage) {
    return new StringBuilder().append(startBaseline).append(startMessage);
  }

  public static StringBuilder newBuilderWithIntAndString(String startMessage, int startBaseline, String startValue) {
    return new StringBuilder().append(startMessage).append(startBaseline).append(startValue);
  }

  /**
   * Appends in argument order into the caller's builder and returns nothing.
   */
  public static void appendWithChar(StringBuilder startMessage, String startBaseline, char endValue, String startValue) {
    startMessage.append(startBaseline);
    startMessage.append(endValue);
    startMessage.append(startValue);
  }

  public static String appendIntAndString(StringBuilder startMessage, int startBaseline, String startValue) {
    startMessage.append(startBaseline);
    startMessage.append(startValue);
    return startMessage.toString();
  }

  public static String appendObjectAndChar(StringBuilder startMessage, Object endMessage, char startValue) {
    startMessage.append(endMessage);
    startMessage.append(startValue);
    return startMessage.toString();
  }

  public static String appendObjectAndString(StringBuilder startMessage, Object endValue, String startValue) {
    startMessage.append(endValue);
    startMessage.append(startValue);
    return startMessage.toString();
  }

  /**
   * Appends both strings and returns the full builder contents; the builder stays usable.
   */
  public static String appendStrings(StringBuilder startMessage, String startValue, String startBaseline) {
    startMessage.append(startValue);
    startMessage.append(startBaseline);
    return startMessage.toString();
  }

  /**
   * Obtains a parcel that already holds the interface token and writes the interface into it
   * through zzel.zza. It then sends the parcel with transaction code startValue through
   * transactAndReadExceptionReturnVoid. The token must be written before the interface.
   */
  public static void transactVoidWithInterface(zzej startMessage, IInterface startBaseline, int startValue) throws RemoteException {
    Parcel endValue = startMessage.obtainAndWriteInterfaceToken();
    zzel.zza(endValue, startBaseline);
    startMessage.transactAndReadExceptionReturnVoid(startValue, endValue);
  }
}
