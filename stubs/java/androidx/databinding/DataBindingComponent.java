// Stand-in for the androidx data-binding runtime, which no registry here serves.
package androidx.databinding;

public interface DataBindingComponent {
}
