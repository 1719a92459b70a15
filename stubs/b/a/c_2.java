package b.a;

import android.view.View;

/**
 * Stand-in for the view binding library's click listener: a click calls a(View).
 */
public abstract class c_2 implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
