// Stand-in for Compose's Composer and the material Text/Button/Switch/TextField it would place: here it adds plain Android views
// to the host view's column and keeps remembered values in the host.
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class ChainRunnerReceiver {
    public final ComposeHostView host;
    public final ViewGroup parent;

    public ChainRunnerReceiver(ComposeHostView host, ViewGroup parent) {
        this.host = host;
        this.parent = parent;
    }

    // (R) Composer.shouldExecute / skipToGroupEnd: each run rebuilds the whole content and keeps no earlier
    // composition, so no group is ever skipped and there is no group end to skip to.
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return true;
    }

    public void skipToGroupEnd() {
    }

    /** The value stored under key by an earlier run, else the new one made now. */
    public Object remember(Object key, Producer factory) {
        if (!this.host.remembered.containsKey(key)) {
            this.host.remembered.put(key, factory.produce());
        }
        return this.host.remembered.get(key);
    }

    public TextView text(String text) {
        TextView view = new TextView(this.parent.getContext());
        view.setText(text);
        this.parent.addView(view);
        return view;
    }

    public Button button(String label, Producer onClick) {
        Button view = new Button(this.parent.getContext());
        view.setText(label);
        view.setOnClickListener(v -> onClick.produce());
        this.parent.addView(view);
        return view;
    }

    public Switch toggle(String label, boolean checked, Function1 onCheckedChange) {
        Switch view = new Switch(this.parent.getContext());
        view.setText(label);
        view.setChecked(checked);
        view.setOnCheckedChangeListener((v, isChecked) -> onCheckedChange.invoke(Boolean.valueOf(isChecked)));
        this.parent.addView(view);
        return view;
    }

    /** One text field per key, kept across runs so it keeps its focus and cursor while typing. */
    public EditText textField(Object key, String value, String hint, int inputType, boolean singleLine, Function1 onValueChange) {
        EditText view = (EditText) remember(key, () -> new EditText(this.parent.getContext()));
        view.setHint(hint);
        view.setInputType(inputType);
        view.setSingleLine(singleLine);
        Object watcher = view.getTag();
        if (watcher instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) watcher);
        }
        if (!value.contentEquals(view.getText())) {
            view.setText(value);
            view.setSelection(value.length());
        }
        TextWatcher newWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onValueChange.invoke(s.toString());
            }
        };
        view.addTextChangedListener(newWatcher);
        view.setTag(newWatcher);
        this.parent.addView(view);
        return view;
    }
}
