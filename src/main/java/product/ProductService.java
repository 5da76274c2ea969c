package product;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import app.sensor.state.CacheStrategy;
import app.sensor.state.SensorSnapshot;

import java.util.List;

/**
 * Methods taking Continuation $completion return Object instead of a typed result, while searchProducts
 * returns Flow directly.
 */
public interface ProductService {

	Flow searchProducts(
			String searchQuery,
			List filters,
			CacheStrategy cacheStrategy);

	Object getProductById(String id, CacheStrategy cacheStrategy, Continuation $completion);

	Object getAllProducts(
			String searchQuery,
			List filters,
			SensorSnapshot userLocation,
			Continuation $completion);

	Object getProductReviews(
			String id,
			SensorSnapshot fetchImageUrls,
			Continuation $completion);

	Object getProductStock(
			String id,
			Continuation $completion);

	Object getProductBarcodes(
			String searchQuery,
			List filters,
			Continuation $completion);

	abstract class DefaultImpls {

		// Each set bit in mask replaces the matching argument with its default value.
		public static Object getAllProducts$default(
				ProductService service,
				String searchQuery,
				List filters,
				SensorSnapshot userLocation,
				Continuation completion,
				int mask,
				Object handler) {
			// A non-null handler marks a super call, which is rejected outright and not filled
			// with defaults.
			if(handler != null) {
				throw new UnsupportedOperationException(
						"Super calls with default arguments not supported in this target, function: getAllProducts");
			} else {
				// Bit 1 resets searchQuery, bit 2 resets filters and bit 4 resets userLocation.
				// For example, mask 5 resets searchQuery and userLocation and keeps filters.
				if((mask & 1) != 0) {
					searchQuery = null;
				}

				if((mask & 2) != 0) {
					filters = null;
				}

				if((mask & 4) != 0) {
					// Each defaulted call gets a fresh CalraZoRequest, not a shared instance.
					userLocation = new SensorSnapshot.CalraZoRequest();
				}

				return service.getAllProducts(searchQuery, filters, userLocation, completion);
			}
		}

		// Each set bit in mask replaces the matching argument with its default value.
		public static Object getProductBarcodes$default(
				ProductService service,
				String searchQuery,
				List filters,
				Continuation completion,
				int mask,
				Object handler) {
			if(handler != null) {
				throw new UnsupportedOperationException(
						"Super calls with default arguments not supported in this target, function: getProductBarcodes");
			} else {
				// Only bits 1 and 2 apply here, and completion is never replaced.
				if((mask & 1) != 0) {
					searchQuery = null;
				}

				if((mask & 2) != 0) {
					filters = null;
				}

				return service.getProductBarcodes(searchQuery, filters, completion);
			}
		}
	}
}
