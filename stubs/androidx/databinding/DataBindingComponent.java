// Stand-in for androidx.databinding.DataBindingComponent of androidx.databinding:databinding-runtime,
// which no registry here serves. The real one is an empty interface that the data binding compiler
// fills with the app's binding adapters; this app has none, so it stays empty and is passed as null.
package androidx.databinding;

public interface DataBindingComponent {
}
