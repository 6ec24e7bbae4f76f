package app.store.entry;

import androidx.lifecycle.F_2;

// Adapts a Kotlin function to an observer; kind records which lambda class it wraps.
public final class FunctionDelegate implements F_2, I5.g_2 {
  public final H5.l_2 function;
  public final int kind;

  /**
   * kind must match the class of function, because b and a both cast by kind.
   */
  public FunctionDelegate(H5.l_2 function, int kind) {
    this.kind = kind;
    this.function = function;
  }

  @Override
  public final void b(Object obj) {
    // Each kind casts function to its own callback class, and a function of another class fails
    // with ClassCastException. Kinds outside 0 to 14 fall through to DispatchCallback.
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
   * Every kind returns the wrapped function itself, so equals and hashCode agree.
   */
  @Override
  public final H5.l_2 a() {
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

  /**
   * Kind is ignored: two delegates are equal when their functions are equal. Any object
   * implementing both F_2 and I5.g_2 whose a() returns an equal function also matches, while null
   * and other objects give false.
   */
  @Override
  public final boolean equals(Object obj) {
    switch(kind) {
      case 0:
        return ((obj instanceof F_2) && (obj instanceof I5.g_2)) ? function.equals(((I5.g_2)obj).a()) : false;
      case 1:
        return ((obj instanceof F_2) && (obj instanceof I5.g_2)) ? function.equals(((I5.g_2)obj).a()) : false;
      case 2:
        return ((obj instanceof F_2) && (obj instanceof I5.g_2)) ? function.equals(((I5.g_2)obj).a()) : false;
      case 3:
        return ((obj instanceof F_2) && (obj instanceof I5.g_2)) ? function.equals(((I5.g_2)obj).a()) : false;
      case 4:
        return ((obj instanceof F_2) && (obj instanceof I5.g_2)) ? function.equals(((I5.g_2)obj).a()) : false;
      case 5:
        return ((obj instanceof F_2) && (obj instanceof I5.g_2)) ? function.equals(((I5.g_2)obj).a()) : false;
      case 6:
        return ((obj instanceof F_2) && (obj instanceof I5.g_2)) ? function.equals(((I5.g_2)obj).a()) : false;
      case 7:
        return ((obj instanceof F_2) && (obj instanceof I5.g_2)) ? function.equals(((I5.g_2)obj).a()) : false;
      case 8:
        return ((obj instanceof F_2) && (obj instanceof I5.g_2)) ? function.equals(((I5.g_2)obj).a()) : false;
      case 9:
        return ((obj instanceof F_2) && (obj instanceof I5.g_2)) ? function.equals(((I5.g_2)obj).a()) : false;
      case 10:
        return ((obj instanceof F_2) && (obj instanceof I5.g_2)) ? function.equals(((I5.g_2)obj).a()) : false;
      case 11:
        return ((obj instanceof F_2) && (obj instanceof I5.g_2)) ? function.equals(((I5.g_2)obj).a()) : false;
      case 12:
        return ((obj instanceof F_2) && (obj instanceof I5.g_2)) ? function.equals(((I5.g_2)obj).a()) : false;
      case 13:
        return ((obj instanceof F_2) && (obj instanceof I5.g_2)) ? function.equals(((I5.g_2)obj).a()) : false;
      case 14:
        return ((obj instanceof F_2) && (obj instanceof I5.g_2)) ? function.equals(((I5.g_2)obj).a()) : false;
      default:
        return ((obj instanceof F_2) && (obj instanceof I5.g_2)) ? function.equals(((I5.g_2)obj).a()) : false;
    }
  }

  /**
   * Hashes the wrapped function to stay consistent with equals; a null function throws
   * NullPointerException here.
   */
  @Override
  public final int hashCode() {
    switch(kind) {
      case 0:
        return a().hashCode();
      case 1:
        return a().hashCode();
      case 2:
        return a().hashCode();
      case 3:
        return a().hashCode();
      case 4:
        return a().hashCode();
      case 5:
        return a().hashCode();
      case 6:
        return a().hashCode();
      case 7:
        return a().hashCode();
      case 8:
        return a().hashCode();
      case 9:
        return a().hashCode();
      case 10:
        return a().hashCode();
      case 11:
        return a().hashCode();
      case 12:
        return a().hashCode();
      case 13:
        return a().hashCode();
      case 14:
        return a().hashCode();
      default:
        return a().hashCode();
    }
  }
}
