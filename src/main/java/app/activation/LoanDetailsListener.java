package app.activation;

import com.bramelia.app.objects.AssetObject;

/**
 * Gets the loan's asset details, or null when they could not be fetched.
 */
public interface LoanDetailsListener {
    void onDataLoaded(AssetObject asset);
}
