// Stand-in for the maker's app framework (stark.common.basic): a BRVAH provider adapter where a
// null item takes the StkEmptyProvider's row and any other item the first other provider's row.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.ArrayList;
import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private final List<BaseItemProvider<T>> mProviders = new ArrayList<>();

    @Override
    public void addItemProvider(BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        mProviders.add(provider);
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        boolean empty = data.get(position) == null;
        for (BaseItemProvider<T> provider : mProviders) {
            if (provider instanceof StkEmptyProvider == empty) return provider.getItemViewType();
        }
        return 0;
    }
}
