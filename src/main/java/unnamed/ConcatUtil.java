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

  public static int combineInteger(Integer other, int value, int addend) {
    return zzbfa.zzq(value, other) + addend;
  }

  public static int combineLong(Long other, int value, int addend) {
    return zzbfa.zzd(value, other) + addend;
  }

  /**
   * capacity only sizes the builder up front; the result is the two strings joined, and longer
   * input still fits.
   */
  public static String buildString(int capacity, String first, String second) {
    return new StringBuilder(capacity).append(first).append(second).toString();
  }

  /**
   * String.valueOf turns null into "null", so a null value adds 4.
   */
  public static int stringLengthPlus(Object value, int base) {
    return base + String.valueOf(value).length();
  }

  /**
   * Logs through zzane.zzb, then returns, not throws, a new RemoteException that carries neither
   * the message nor the cause.
   */
  public static RemoteException newRemoteExceptionLogged(String message, Throwable cause) {
    zzane.zzb(message, cause);
    return new RemoteException();
  }

  /**
   * Recycles the parcel after reading the binder, so callers must not touch it afterwards; the
   * wrapper comes from the binder read before recycling.
   */
  public static IObjectWrapper readBinderWrapper(Parcel parcel) {
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
    parcel.recycle();
    return wrapper;
  }

  /**
   * Appends the view's exception label and returns the whole builder contents, not just the label.
   */
  public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
    builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
    return builder.toString();
  }

  /**
   * Follows the proxy's state to its Realm and returns that Realm's file path.
   */
  public static String getRealmPath(RealmObjectProxy proxy) {
    return proxy.realmGet$proxyState().getRealm$realm().getPath();
  }

  /**
   * String.valueOf makes a null prefix print as "null" rather than failing.
   */
  public static String concatLong(String prefix, long value) {
    return String.valueOf(prefix) + value;
  }

  public static String concatObject(String prefix, Object value) {
    return String.valueOf(prefix) + value;
  }

  public static String concatObjectWithSuffix(String prefix, Object value, String suffix) {
    return String.valueOf(prefix) + value + suffix;
  }

  public static String concat(String prefix, String suffix) {
    return String.valueOf(prefix) + suffix;
  }

  public static String concat3(String prefix, String middle, String suffix) {
    return String.valueOf(prefix) + middle + suffix;
  }

  public static String concatWithInt(String prefix, String first, String second, int number, String suffix) {
    return String.valueOf(prefix) + first + second + number + suffix;
  }

  /**
   * Takes characters from beginIndex up to offset + length: "abcdef" with 2, 3 and 1
   * gives "bcde". Out-of-range bounds throw StringIndexOutOfBoundsException.
   */
  public static char[] substringChars(int offset, int length, String text, int beginIndex) {
    return text.substring(beginIndex, offset + length).toCharArray();
  }

  /**
   * Returns the canonical interned instance, so equal contents yield the same String object.
   */
  public static String internChars(char[] chars) {
    return new String(chars).intern();
  }

  public static void discardConcat(String prefix, int value) {
    String unused = String.valueOf(prefix) + value;
  }

  public static void discardConcatObject(String prefix, Object value) {
    String unused = String.valueOf(prefix) + value;
  }

  public static void discardConcatStrings(String prefix, String suffix) {
    String unused = String.valueOf(prefix) + suffix;
  }

  public static String concatInt(String prefix, int value) {
    return String.valueOf(prefix) + value;
  }

  /**
   * These return the builder itself so callers can keep appending.
   */
  public static StringBuilder newBuilderWith(String text) {
    return new StringBuilder().append(text);
  }

  public static StringBuilder newBuilderWithObject(String prefix, Object value, String suffix) {
    return new StringBuilder().append(prefix).append(value).append(suffix);
  }

  public static StringBuilder newBuilderConcat(String prefix, String suffix) {
    return new StringBuilder().append(prefix).append(suffix);
  }

  public static StringBuilder newBuilderWithIntAndString(String prefix, int number, String suffix) {
    return new StringBuilder().append(prefix).append(number).append(suffix);
  }

  /**
   * Appends in argument order into the caller's builder and returns nothing.
   */
  public static void appendWithChar(StringBuilder builder, String text, char c, String suffix) {
    builder.append(text);
    builder.append(c);
    builder.append(suffix);
  }

  public static String appendIntAndString(StringBuilder builder, int number, String suffix) {
    builder.append(number);
    builder.append(suffix);
    return builder.toString();
  }

  public static String appendObjectAndChar(StringBuilder builder, Object value, char c) {
    builder.append(value);
    builder.append(c);
    return builder.toString();
  }

  public static String appendObjectAndString(StringBuilder builder, Object value, String suffix) {
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  /**
   * Appends both strings and returns the full builder contents; the builder stays usable.
   */
  public static String appendStrings(StringBuilder builder, String first, String second) {
    builder.append(first);
    builder.append(second);
    return builder.toString();
  }

  /**
   * Obtains a parcel that already holds the interface token and writes the interface into it
   * through zzel.zza. It then sends the parcel with the given transaction code through
   * transactAndReadExceptionReturnVoid. The token must be written before the interface.
   */
  public static void transactVoidWithInterface(zzej proxy, IInterface iface, int code) throws RemoteException {
    Parcel data = proxy.obtainAndWriteInterfaceToken();
    zzel.zza(data, iface);
    proxy.transactAndReadExceptionReturnVoid(code, data);
  }
}
