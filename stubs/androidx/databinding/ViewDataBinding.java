// Stand-in for the data-binding runtime's ViewDataBinding. In place of generated code, it sets each
// public field of the binding to the root's view whose id has the field's name.
package androidx.databinding;

import android.view.View;

import java.lang.reflect.Field;

public abstract class ViewDataBinding {

    protected ViewDataBinding(View root) {
        try {
            for (Field field : getClass().getFields()) {
                field.set(this, root.findViewById(root.getResources().getIdentifier(field.getName(), "id", root.getContext().getPackageName())));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
