/*
 * Keeps one list of entries and answers class-based lookups over it. The tracker-based constructor
 * builds a fixed set of controllers, several sharing one tracker, and adds a connectivity
 * controller only on API 28 and later. The lookup methods cast each entry to Element, TypedEntry
 * or Conversion, so every entry must be of the type the called method expects or the cast throws.
 * The getController and findDependentTypes methods are synchronized on the instance; the others
 * are not.
 */
package app.constraint

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import connectivity.ConnectivityController
import connectivity.Flags
import app.constraint.tracker.ConstraintController
import app.constraint.tracker.Controller
import app.constraint.tracker.SwitchingConstraintController
import conversion.Conversion
import handler.Handler
import registry.TypedEntry
import tracker.SimpleTracker
import tracker.Tracker

class ConstraintControllers {

    @JvmField
    val controllers: ArrayList<Any?>

    constructor(kind: Int) {
        // Every kind produces a new empty list.
        controllers = when (kind) {
            2 -> ArrayList<Any?>()
            3 -> ArrayList<Any?>()
            4 -> ArrayList<Any?>()
            else -> ArrayList<Any?>()
        }
    }

    constructor(controllers: List<*>) {
        // The entries go into a new ArrayList, so later adds or removes on the argument list don't
        // reach this one.
        this.controllers = ArrayList<Any?>(controllers)
    }

    constructor(trackers: DialogBuilder) {
        // This one tracker backs five of the candidates.
        val sharedTracker = trackers.sharedTracker as Tracker
        val candidates = arrayOf(
            ConstraintController(trackers.defaultTracker as Tracker, 0),
            ConstraintController(trackers.simpleTracker as SimpleTracker),
            ConstraintController(trackers.secondaryTracker as Tracker, 4),
            ConstraintController(sharedTracker, 2),
            ConstraintController(sharedTracker, 3),
            Controller(sharedTracker),
            SwitchingConstraintController(sharedTracker),
            if (Build.VERSION.SDK_INT < 28) {
                // Below API 28 this slot is null, so no connectivity controller is added.
                null
            } else {
                val flag = Flags.value
                // "connectivity" is the Context.CONNECTIVITY_SERVICE name.
                val manager = (trackers.context as Context).getSystemService("connectivity") as ConnectivityManager
                ConnectivityController(manager)
            },
        )
        // Entries that are null are left out.
        this.controllers = candidates.filterNotNullTo(ArrayList<Any?>())
    }

    fun hasController(cls: Class<*>): Boolean {
        for (element in controllers) {
            // isAssignableFrom also matches subclasses of cls, whereas findTracker needs the exact
            // class.
            if (cls.isAssignableFrom((element as Element).javaClass)) {
                return true
            }
        }
        return false
    }

    @Synchronized
    fun getController(cls: Class<*>): Handler? {
        val size = controllers.size
        for (i in 0 until size) {
            val entry = controllers[i] as TypedEntry
            // The check runs the other way here: entry.type must be cls or a supertype of it, and
            // the first such entry in list order wins.
            if (entry.type.isAssignableFrom(cls)) {
                return entry.handler
            }
        }
        return null
    }

    fun findTracker(cls: Class<*>): Element? {
        for (element in controllers) {
            element as Element
            // This needs exact class equality, so a subclass instance is skipped, and the first
            // match is returned.
            if (element.javaClass == cls) {
                return element
            }
        }
        return null
    }

    fun getControllers(cls: Class<*>): ArrayList<Element> {
        val matches = ArrayList<Element>()
        for (element in controllers) {
            element as Element
            if (cls.isAssignableFrom(element.javaClass)) {
                matches.add(element)
            }
        }
        return matches
    }

    @Synchronized
    fun findDependentTypes(cls: Class<*>, resultClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        // If cls already fits resultClass, only resultClass is returned and no conversions are
        // examined.
        if (resultClass.isAssignableFrom(cls)) {
            result.add(resultClass)
            return result
        }
        for (element in controllers) {
            val conversion = element as Conversion
            // The contains check keeps each target once even when several conversions share it,
            // and results follow list order.
            if (conversion.source.isAssignableFrom(cls) && resultClass.isAssignableFrom(conversion.target) && !result.contains(conversion.target)) {
                result.add(conversion.target)
            }
        }
        return result
    }

    companion object {
        // Joins the simple class names of the entries; the joined text is not used.
        @JvmStatic
        fun printControllerNames(controllers: ConstraintControllers) {
            val names = ArrayList<String>()
            for (element in controllers.controllers) {
                names.add((element as Element).javaClass.simpleName)
            }
            java.lang.String.join(" | ", names)
        }
    }
}
