// Stand-in for a lazy list item's composable content (LazyItemScope.(index) -> Unit, with composer and changed flags).
package unnamed;

public interface ItemContent {
    void render(Object scope, int index, ChainRunnerReceiver composer, int changed);
}
