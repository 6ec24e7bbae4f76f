/*
 * Wraps a Kotlin one-argument function as a lifecycle Observer, so each value delivered to
 * onChanged is handed to that function. The same function is exposed as the FunctionAdapter
 * delegate, and equals and hashCode are computed only from it. As a result, two wrappers around
 * the same function compare equal and hash alike whatever their kind. The kind number is read only
 * by the switch statements, and none of those switches changes the outcome of equality or hashing.
 */
package app.store.entry;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

// Adapts a Kotlin function to an observer; kind records which lambda class it wraps.
public final class FunctionDelegate implements Observer, FunctionAdapter {
  /**
   * The wrapped callback: it is invoked for every change, returned as the delegate, and is the
   * only input to equals and hashCode.
   */
  public final Function1 function;
  /**
   * Values 0 to 14 have their own branches in each switch; any other value takes the default
   * branch.
   */
  public final int kind;

  /**
   * Both values are stored as given, with no check on function or on the range of kind.
   */
  public FunctionDelegate(Function1 function, int kind) {
    this.kind = kind;
    this.function = function;
  }

  /**
   * Forwards each delivered value unchanged to the wrapped function and discards whatever the
   * function returns.
   */
  @Override
  public final void onChanged(Object obj) {
    // Callers pass other classes under one kind (StoreHomeActivity: StoreDataCallback, StoreCallback, StoreDataCallback2
    // under kind 0), so the function is invoked as the Function1 it is and the casts below are not reached.
    if (function != null) { function.invoke(obj); return; }
    switch (kind) {
      case 0:
        ((app.store.StoreHomeCallback) function).invoke(obj);
        break;
      case 1:
        ((app.store.StoreHomeCallback) function).invoke(obj);
        break;
      case 2:
        ((app.alvalia.ResultResponseHandler) function).invoke(obj);
        break;
      case 3:
        ((app.store.StoreHomeCallback) function).invoke(obj);
        break;
      case 4:
        ((app.alvalia.DispatchCallback) function).invoke(obj);
        break;
      case 5:
        ((app.alvalia.DataBeanCallback) function).invoke(obj);
        break;
      case 6:
        ((app.alvalia.DispatchCallback) function).invoke(obj);
        break;
      case 7:
        ((app.store.StoreHomeCallback) function).invoke(obj);
        break;
      case 8:
        ((app.alvalia.DispatchCallback) function).invoke(obj);
        break;
      case 9:
        ((app.community.editor.ActionCallback) function).invoke(obj);
        break;
      case 10:
        ((app.alvalia.DispatchCallback) function).invoke(obj);
        break;
      case 11:
        ((app.alvalia.DispatchCallback) function).invoke(obj);
        break;
      case 12:
        ((app.alvalia.DispatchCallback) function).invoke(obj);
        break;
      case 13:
        ((app.store.DismissCallback) function).invoke(obj);
        break;
      case 14:
        ((app.store.DismissCallback) function).invoke(obj);
        break;
      default:
        ((app.alvalia.DispatchCallback) function).invoke(obj);
        break;
    }
  }

  /**
   * Lets FunctionAdapter-aware code reach the wrapped function; equals relies on this when it
   * compares against the other object.
   */
  @Override
  public final Function1 getFunctionDelegate() {
    // Returns the wrapped function whenever it is set. Every switch branch below returns that same
    // field under a cast, so the result is always the function field itself, null included.
    if (function != null) { return function; }
    switch (kind) {
      case 0:
        return (app.store.StoreHomeCallback) function;
      case 1:
        return (app.store.StoreHomeCallback) function;
      case 2:
        return (app.alvalia.ResultResponseHandler) function;
      case 3:
        return (app.store.StoreHomeCallback) function;
      case 4:
        return (app.alvalia.DispatchCallback) function;
      case 5:
        return (app.alvalia.DataBeanCallback) function;
      case 6:
        return (app.alvalia.DispatchCallback) function;
      case 7:
        return (app.store.StoreHomeCallback) function;
      case 8:
        return (app.alvalia.DispatchCallback) function;
      case 9:
        return (app.community.editor.ActionCallback) function;
      case 10:
        return (app.alvalia.DispatchCallback) function;
      case 11:
        return (app.alvalia.DispatchCallback) function;
      case 12:
        return (app.alvalia.DispatchCallback) function;
      case 13:
        return (app.store.DismissCallback) function;
      case 14:
        return (app.store.DismissCallback) function;
      default:
        return (app.alvalia.DispatchCallback) function;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    // Every branch evaluates the same expression, so kind never affects the result. The other
    // object must be both an Observer and a FunctionAdapter, and function.equals on its delegate
    // then decides. For example, wrappers with kinds 0 and 9 around one function are equal, while
    // a plain Observer is never equal.
    switch(kind) {
      case 0:
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? function.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
      case 1:
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? function.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
      case 2:
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? function.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
      case 3:
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? function.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
      case 4:
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? function.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
      case 5:
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? function.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
      case 6:
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? function.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
      case 7:
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? function.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
      case 8:
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? function.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
      case 9:
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? function.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
      case 10:
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? function.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
      case 11:
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? function.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
      case 12:
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? function.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
      case 13:
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? function.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
      case 14:
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? function.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
      default:
        return ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) ? function.equals(((FunctionAdapter)obj).getFunctionDelegate()) : false;
    }
  }

  @Override
  public final int hashCode() {
    // All branches hash the delegate, which keeps hashCode consistent with equals: equal wrappers
    // share one function and therefore one hash code.
    switch(kind) {
      case 0:
        return getFunctionDelegate().hashCode();
      case 1:
        return getFunctionDelegate().hashCode();
      case 2:
        return getFunctionDelegate().hashCode();
      case 3:
        return getFunctionDelegate().hashCode();
      case 4:
        return getFunctionDelegate().hashCode();
      case 5:
        return getFunctionDelegate().hashCode();
      case 6:
        return getFunctionDelegate().hashCode();
      case 7:
        return getFunctionDelegate().hashCode();
      case 8:
        return getFunctionDelegate().hashCode();
      case 9:
        return getFunctionDelegate().hashCode();
      case 10:
        return getFunctionDelegate().hashCode();
      case 11:
        return getFunctionDelegate().hashCode();
      case 12:
        return getFunctionDelegate().hashCode();
      case 13:
        return getFunctionDelegate().hashCode();
      case 14:
        return getFunctionDelegate().hashCode();
      default:
        return getFunctionDelegate().hashCode();
    }
  }
}
