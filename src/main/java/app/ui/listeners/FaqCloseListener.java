/*
 * Closes the FAQ screen by finishing its activity when the attached view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.redvpn.activities.Faq;

public class FaqCloseListener implements View.OnClickListener {
    public final Faq faq;
    public FaqCloseListener(Faq faq) {
        this.faq = faq;
    }

    @Override
    public void onClick(View v) {faq.finish();}
}
