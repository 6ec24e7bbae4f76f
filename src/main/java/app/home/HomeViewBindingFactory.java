/*
 * Supplies two actions for HomeFragment through Kotlin's Function0 interface, chosen by kind. Kind
 * 0 inflates the home layout, looks up its child views one by one in a chain of nested null
 * checks, and returns them wrapped in a HomeBinding. If any required view is absent, it throws a
 * NullPointerException naming the first missing id. Every other kind refreshes the home screen
 * through HomeFragment.refreshHome, but only while the fragment is added and has a view, and then
 * returns Unit. Because invoke returns Object, a caller of kind 0 must cast the result to
 * HomeBinding.
 */
package app.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.utils.ViewBinder;

import com.nortaza.caizhantong.ui.fragment.home.HomeFragment;

import databinding.HomeBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/** Kind 0 inflates and binds the home layout; any other kind refreshes the home screen once its view exists. */
public final class HomeViewBindingFactory implements Function0 {
    /**
     * Selects the branch of invoke: 0 builds the binding, and every other value, negatives
     * included, runs the refresh. The constructor does not check it.
     */
    public final int kind;
    /**
     * Host whose inflater builds the layout for kind 0, and whose added state and view decide
     * whether the refresh runs for other kinds.
     */
    public final HomeFragment fragment;

    /**
     * Stores both arguments without checks. A null fragment only fails later, when invoke
     * dereferences it in either branch.
     */
    public HomeViewBindingFactory(HomeFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    /**
     * Runs the action for kind on every call and caches nothing, so calling it twice with kind 0
     * inflates two separate view trees and builds two independent HomeBinding objects.
     */
    @Override // functions.Supplier
    public final Object invoke() {
        HomeFragment fragment = this.fragment;
        // Only kind decides the branch. The fragment was copied into a local just above, so both
        // branches use that one reference.
        switch (this.kind) {
            case 0:
                // Inflates with no parent and attachToRoot false. The tree stays detached, and the
                // root's layout parameters from XML are not applied until a caller adds it to a
                // parent. The root is later cast to LinearLayout, so the layout's top element must
                // be one, or a ClassCastException follows.
                View inflate = fragment.getLayoutInflater().inflate(2131427471, null, false);
                // i always holds the id of the lookup being attempted, because it is set right
                // before each call. When a lookup returns null, every enclosing if is skipped and
                // control falls out of the nest to the error below with i still naming that view.
                // Example: if the first three lookups succeed and the fourth returns null, i holds
                // the fourth id and the message names that view.
                int i = 2131230783;
                // A null result counts as missing. The cast runs on whatever view is found, so a
                // view with this id but of another class raises ClassCastException instead of the
                // missing-view message.
                LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131230783);
                // A null skips the whole nested body. No level has an else branch, so a partial
                // binding is never built or returned.
                if (linearLayout != null) {
                    // Each id appears twice per step, once assigned to i and once in the call.
                    // Changing one without the other makes a failure report the wrong view name.
                    i = 2131230786;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131230786);
                    if (linearLayout2 != null) {
                        i = 2131230788;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131230788);
                        if (linearLayout3 != null) {
                            i = 2131230795;
                            // If this fourth lookup is the first to fail, the three LinearLayouts
                            // already found are dropped along with the inflated tree, and the
                            // exception is thrown with i set to this id.
                            LinearLayout linearLayout4 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131230795);
                            if (linearLayout4 != null) {
                                i = 2131230916;
                                // The only Button in the binding. Like every cast step, it
                                // requires the view with this id to be a Button or a subclass of
                                // it.
                                Button button = (Button) ViewBinder.findChildViewById(inflate, 2131230916);
                                if (button != null) {
                                    i = 2131230942;
                                    // Lookups run in ascending numeric id order, and only the
                                    // first missing one is reported. If two views are both absent,
                                    // the one earlier in this chain is named and the later one is
                                    // never looked up.
                                    LinearLayout linearLayout5 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131230942);
                                    if (linearLayout5 != null) {
                                        i = 2131230943;
                                        LinearLayout linearLayout6 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131230943);
                                        if (linearLayout6 != null) {
                                            i = 2131230944;
                                            LinearLayout linearLayout7 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131230944);
                                            if (linearLayout7 != null) {
                                                i = 2131230945;
                                                LinearLayout linearLayout8 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131230945);
                                                if (linearLayout8 != null) {
                                                    i = 2131230946;
                                                    LinearLayout linearLayout9 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131230946);
                                                    if (linearLayout9 != null) {
                                                        i = 2131230947;
                                                        LinearLayout linearLayout10 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131230947);
                                                        if (linearLayout10 != null) {
                                                            i = 2131231118;
                                                            // Each successful lookup opens another nested if, so
                                                            // the statement that builds the binding is reached
                                                            // only when every earlier lookup in the chain
                                                            // returned non-null.
                                                            LinearLayout linearLayout11 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231118);
                                                            if (linearLayout11 != null) {
                                                                i = 2131231119;
                                                                LinearLayout linearLayout12 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231119);
                                                                if (linearLayout12 != null) {
                                                                    i = 2131231120;
                                                                    LinearLayout linearLayout13 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231120);
                                                                    if (linearLayout13 != null) {
                                                                        i = 2131231121;
                                                                        LinearLayout linearLayout14 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231121);
                                                                        if (linearLayout14 != null) {
                                                                            i = 2131231122;
                                                                            LinearLayout linearLayout15 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231122);
                                                                            if (linearLayout15 != null) {
                                                                                i = 2131231123;
                                                                                LinearLayout linearLayout16 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231123);
                                                                                if (linearLayout16 != null) {
                                                                                    i = 2131231124;
                                                                                    LinearLayout linearLayout17 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231124);
                                                                                    if (linearLayout17 != null) {
                                                                                        i = 2131231125;
                                                                                        // Checked for presence and class only, with no local
                                                                                        // to hold it. A layout without this view still fails
                                                                                        // binding, with i naming it.
                                                                                        if ((LinearLayout) ViewBinder.findChildViewById(inflate, 2131231125) != null) {
                                                                                            i = 2131231126;
                                                                                            // The only RelativeLayout in the chain. As with the
                                                                                            // previous check, only its presence and class
                                                                                            // matter, but a missing one still stops the binding.
                                                                                            if ((RelativeLayout) ViewBinder.findChildViewById(inflate, 2131231126) != null) {
                                                                                                i = 2131231127;
                                                                                                // Local numbering jumps from linearLayout17 to
                                                                                                // linearLayout19 because the LinearLayout checked
                                                                                                // two lookups above has no local. The HomeBinding
                                                                                                // call likewise goes straight from linearLayout17 to
                                                                                                // linearLayout19.
                                                                                                LinearLayout linearLayout19 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231127);
                                                                                                if (linearLayout19 != null) {
                                                                                                    i = 2131231128;
                                                                                                    LinearLayout linearLayout20 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231128);
                                                                                                    if (linearLayout20 != null) {
                                                                                                        i = 2131231165;
                                                                                                        // Only this first ImageView gets a local. The next
                                                                                                        // lookup checks a second ImageView for presence and
                                                                                                        // class alone.
                                                                                                        ImageView imageView = (ImageView) ViewBinder.findChildViewById(inflate, 2131231165);
                                                                                                        if (imageView != null) {
                                                                                                            i = 2131231166;
                                                                                                            if ((ImageView) ViewBinder.findChildViewById(inflate, 2131231166) != null) {
                                                                                                                i = 2131231224;
                                                                                                                // Four LinearLayouts follow. They are passed to
                                                                                                                // HomeBinding right after imageView, in this same
                                                                                                                // order.
                                                                                                                LinearLayout linearLayout21 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231224);
                                                                                                                if (linearLayout21 != null) {
                                                                                                                    i = 2131231284;
                                                                                                                    LinearLayout linearLayout22 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231284);
                                                                                                                    if (linearLayout22 != null) {
                                                                                                                        i = 2131231496;
                                                                                                                        LinearLayout linearLayout23 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231496);
                                                                                                                        if (linearLayout23 != null) {
                                                                                                                            i = 2131231497;
                                                                                                                            LinearLayout linearLayout24 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231497);
                                                                                                                            if (linearLayout24 != null) {
                                                                                                                                i = 2131231572;
                                                                                                                                // The single ScrollView. It sits in the argument
                                                                                                                                // list between linearLayout24 and linearLayout25,
                                                                                                                                // matching its place in this chain.
                                                                                                                                ScrollView scrollView = (ScrollView) ViewBinder.findChildViewById(inflate, 2131231572);
                                                                                                                                if (scrollView != null) {
                                                                                                                                    i = 2131231629;
                                                                                                                                    // Seven LinearLayouts with consecutive ids follow,
                                                                                                                                    // linearLayout25 to linearLayout31. They are passed
                                                                                                                                    // as a block right after scrollView.
                                                                                                                                    LinearLayout linearLayout25 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231629);
                                                                                                                                    if (linearLayout25 != null) {
                                                                                                                                        i = 2131231630;
                                                                                                                                        LinearLayout linearLayout26 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231630);
                                                                                                                                        if (linearLayout26 != null) {
                                                                                                                                            i = 2131231631;
                                                                                                                                            LinearLayout linearLayout27 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231631);
                                                                                                                                            if (linearLayout27 != null) {
                                                                                                                                                i = 2131231632;
                                                                                                                                                LinearLayout linearLayout28 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231632);
                                                                                                                                                if (linearLayout28 != null) {
                                                                                                                                                    i = 2131231633;
                                                                                                                                                    LinearLayout linearLayout29 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231633);
                                                                                                                                                    if (linearLayout29 != null) {
                                                                                                                                                        i = 2131231634;
                                                                                                                                                        LinearLayout linearLayout30 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231634);
                                                                                                                                                        if (linearLayout30 != null) {
                                                                                                                                                            i = 2131231635;
                                                                                                                                                            LinearLayout linearLayout31 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231635);
                                                                                                                                                            if (linearLayout31 != null) {
                                                                                                                                                                i = 2131231719;
                                                                                                                                                                // From here most lookups are TextViews. textView3
                                                                                                                                                                // and textView5 have no locals because the two
                                                                                                                                                                // TextView checks below are presence-only, so the
                                                                                                                                                                // stored TextViews are textView, textView2,
                                                                                                                                                                // textView4 and textView6 through textView23.
                                                                                                                                                                TextView textView = (TextView) ViewBinder.findChildViewById(inflate, 2131231719);
                                                                                                                                                                if (textView != null) {
                                                                                                                                                                    i = 2131231720;
                                                                                                                                                                    TextView textView2 = (TextView) ViewBinder.findChildViewById(inflate, 2131231720);
                                                                                                                                                                    if (textView2 != null) {
                                                                                                                                                                        i = 2131231737;
                                                                                                                                                                        // A presence-only check: a missing view here fails
                                                                                                                                                                        // binding with i set to this id, even though the
                                                                                                                                                                        // binding gets no reference to it.
                                                                                                                                                                        if ((TextView) ViewBinder.findChildViewById(inflate, 2131231737) != null) {
                                                                                                                                                                            i = 2131231750;
                                                                                                                                                                            TextView textView4 = (TextView) ViewBinder.findChildViewById(inflate, 2131231750);
                                                                                                                                                                            if (textView4 != null) {
                                                                                                                                                                                i = 2131231751;
                                                                                                                                                                                // Follows the same presence-only rule as the earlier
                                                                                                                                                                                // TextView check.
                                                                                                                                                                                if ((TextView) ViewBinder.findChildViewById(inflate, 2131231751) != null) {
                                                                                                                                                                                    i = 2131231752;
                                                                                                                                                                                    TextView textView6 = (TextView) ViewBinder.findChildViewById(inflate, 2131231752);
                                                                                                                                                                                    if (textView6 != null) {
                                                                                                                                                                                        i = 2131231861;
                                                                                                                                                                                        TextView textView7 = (TextView) ViewBinder.findChildViewById(inflate, 2131231861);
                                                                                                                                                                                        if (textView7 != null) {
                                                                                                                                                                                            i = 2131231862;
                                                                                                                                                                                            TextView textView8 = (TextView) ViewBinder.findChildViewById(inflate, 2131231862);
                                                                                                                                                                                            if (textView8 != null) {
                                                                                                                                                                                                i = 2131231869;
                                                                                                                                                                                                TextView textView9 = (TextView) ViewBinder.findChildViewById(inflate, 2131231869);
                                                                                                                                                                                                if (textView9 != null) {
                                                                                                                                                                                                    i = 2131231870;
                                                                                                                                                                                                    TextView textView10 = (TextView) ViewBinder.findChildViewById(inflate, 2131231870);
                                                                                                                                                                                                    if (textView10 != null) {
                                                                                                                                                                                                        i = 2131231871;
                                                                                                                                                                                                        TextView textView11 = (TextView) ViewBinder.findChildViewById(inflate, 2131231871);
                                                                                                                                                                                                        if (textView11 != null) {
                                                                                                                                                                                                            i = 2131231908;
                                                                                                                                                                                                            // The ids from here to textView22 are consecutive
                                                                                                                                                                                                            // numbers, yet each is looked up and checked on its
                                                                                                                                                                                                            // own. Removing any one view from the layout fails
                                                                                                                                                                                                            // binding at exactly that step.
                                                                                                                                                                                                            TextView textView12 = (TextView) ViewBinder.findChildViewById(inflate, 2131231908);
                                                                                                                                                                                                            if (textView12 != null) {
                                                                                                                                                                                                                i = 2131231909;
                                                                                                                                                                                                                TextView textView13 = (TextView) ViewBinder.findChildViewById(inflate, 2131231909);
                                                                                                                                                                                                                if (textView13 != null) {
                                                                                                                                                                                                                    i = 2131231910;
                                                                                                                                                                                                                    TextView textView14 = (TextView) ViewBinder.findChildViewById(inflate, 2131231910);
                                                                                                                                                                                                                    if (textView14 != null) {
                                                                                                                                                                                                                        i = 2131231911;
                                                                                                                                                                                                                        TextView textView15 = (TextView) ViewBinder.findChildViewById(inflate, 2131231911);
                                                                                                                                                                                                                        if (textView15 != null) {
                                                                                                                                                                                                                            i = 2131231912;
                                                                                                                                                                                                                            TextView textView16 = (TextView) ViewBinder.findChildViewById(inflate, 2131231912);
                                                                                                                                                                                                                            if (textView16 != null) {
                                                                                                                                                                                                                                i = 2131231913;
                                                                                                                                                                                                                                TextView textView17 = (TextView) ViewBinder.findChildViewById(inflate, 2131231913);
                                                                                                                                                                                                                                if (textView17 != null) {
                                                                                                                                                                                                                                    i = 2131231914;
                                                                                                                                                                                                                                    TextView textView18 = (TextView) ViewBinder.findChildViewById(inflate, 2131231914);
                                                                                                                                                                                                                                    if (textView18 != null) {
                                                                                                                                                                                                                                        i = 2131231915;
                                                                                                                                                                                                                                        TextView textView19 = (TextView) ViewBinder.findChildViewById(inflate, 2131231915);
                                                                                                                                                                                                                                        if (textView19 != null) {
                                                                                                                                                                                                                                            i = 2131231916;
                                                                                                                                                                                                                                            TextView textView20 = (TextView) ViewBinder.findChildViewById(inflate, 2131231916);
                                                                                                                                                                                                                                            if (textView20 != null) {
                                                                                                                                                                                                                                                i = 2131231917;
                                                                                                                                                                                                                                                TextView textView21 = (TextView) ViewBinder.findChildViewById(inflate, 2131231917);
                                                                                                                                                                                                                                                if (textView21 != null) {
                                                                                                                                                                                                                                                    i = 2131231918;
                                                                                                                                                                                                                                                    TextView textView22 = (TextView) ViewBinder.findChildViewById(inflate, 2131231918);
                                                                                                                                                                                                                                                    if (textView22 != null) {
                                                                                                                                                                                                                                                        i = 2131231927;
                                                                                                                                                                                                                                                        TextView textView23 = (TextView) ViewBinder.findChildViewById(inflate, 2131231927);
                                                                                                                                                                                                                                                        if (textView23 != null) {
                                                                                                                                                                                                                                                            i = 2131231945;
                                                                                                                                                                                                                                                            // The last LinearLayout of the chain, passed just
                                                                                                                                                                                                                                                            // before the final view.
                                                                                                                                                                                                                                                            LinearLayout linearLayout32 = (LinearLayout) ViewBinder.findChildViewById(inflate, 2131231945);
                                                                                                                                                                                                                                                            if (linearLayout32 != null) {
                                                                                                                                                                                                                                                                i = 2131231977;
                                                                                                                                                                                                                                                                // Fetched without a cast, so any View subclass
                                                                                                                                                                                                                                                                // satisfies this step; only absence makes it fail.
                                                                                                                                                                                                                                                                View view = ViewBinder.findChildViewById(inflate, 2131231977);
                                                                                                                                                                                                                                                                if (view != null) {
                                                                                                                                                                                                                                                                    // Reached only when all 61 lookups succeed.
                                                                                                                                                                                                                                                                    // Arguments are positional, and many share the type
                                                                                                                                                                                                                                                                    // LinearLayout or TextView, so swapping two of them
                                                                                                                                                                                                                                                                    // still compiles but binds the wrong views. The
                                                                                                                                                                                                                                                                    // order must match the HomeBinding constructor: the
                                                                                                                                                                                                                                                                    // root, then the 56 stored views in the same order
                                                                                                                                                                                                                                                                    // as their lookups.
                                                                                                                                                                                                                                                                    return new HomeBinding((LinearLayout) inflate, linearLayout, linearLayout2, linearLayout3, linearLayout4, button, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16, linearLayout17, linearLayout19, linearLayout20, imageView, linearLayout21, linearLayout22, linearLayout23, linearLayout24, scrollView, linearLayout25, linearLayout26, linearLayout27, linearLayout28, linearLayout29, linearLayout30, linearLayout31, textView, textView2, textView4, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, linearLayout32, view);
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. getResourceName turns the id in i
                // into its full resource name for the message, and it throws
                // Resources.NotFoundException if those resources do not know the id.
                String resourceName = inflate.getResources().getResourceName(i);
                // Failure is reported by throwing rather than by returning null, so kind 0 either
                // yields a complete HomeBinding or throws. The message is the fixed prefix
                // followed by the resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Every non-zero kind lands here.
            default:
                // The refresh runs only while the fragment is added and has a view. Before the
                // view exists, or after it is destroyed, the call is skipped without notice.
                if (fragment.isAdded() && fragment.getView() != null) {
                    // Calls the static refreshHome with this fragment and false as its arguments.
                    HomeFragment.refreshHome(fragment, false);
                }
                // Returns Unit whether or not the refresh ran, so the caller cannot tell a skipped
                // refresh from one that happened.
                return Unit.INSTANCE;
        }
    }
}
