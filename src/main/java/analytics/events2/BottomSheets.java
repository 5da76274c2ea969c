/*
 * Defines two bottom-sheet scenes as single-instance SceneBase implementations, each holding a
 * fixed key string. Neither sheet builds its event name or properties itself: each forwards to
 * BottomSheets.DefaultImpls, which passes the sheet on to SceneBase.DefaultImpls.
 */
package analytics.events2;

import java.util.Map;
import org.jetbrains.annotations.NotNull;
import tracking2.SceneBase;

public interface BottomSheets extends SceneBase {
	public static final class DraviVelBottomSheet implements BottomSheets {
		@NotNull
		public static final BottomSheets.DraviVelBottomSheet INSTANCE;
		@NotNull
		private static final String key = "cry-detection-bottom-sheet";

		private DraviVelBottomSheet() {
		}

		@Override
		@NotNull
		public String getEventName() {
			// Passes this sheet down the DefaultImpls chain, so the name is decided by
			// SceneBase.DefaultImpls and a change there affects every sheet.
			return BottomSheets.DefaultImpls.getEventName(this);
		}

		@Override
		@NotNull
		public Map<String, Object> getProperties() {
			return BottomSheets.DefaultImpls.getProperties(this);
		}

		@Override
		@NotNull
		public String getKey() {
			return key;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// Any object of this class counts as equal, which keeps equals consistent with the
			// constant hashCode below.
			if (!(o instanceof BottomSheets.DraviVelBottomSheet)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return -2052790774;
		}

		@Override
		public String toString() {
			return "DraviVelBottomSheet";
		}

		static {
			INSTANCE = new BottomSheets.DraviVelBottomSheet();
		}
	}

	/**
	 * Static helpers that both sheets call with themselves; they add no logic and hand the sheet
	 * straight to SceneBase.DefaultImpls.
	 */
	public abstract static class DefaultImpls {
		@NotNull
		public static String getEventName(@NotNull BottomSheets sheet) {
			return SceneBase.DefaultImpls.getEventName(sheet);
		}

		@NotNull
		public static Map<String, Object> getProperties(@NotNull BottomSheets sheet) {
			return SceneBase.DefaultImpls.getProperties(sheet);
		}
	}

	public static final class SolbeVanBottomSheet implements BottomSheets {
		@NotNull
		public static final BottomSheets.SolbeVanBottomSheet INSTANCE;
		@NotNull
		private static final String key = "motion-bottom-sheet";

		private SolbeVanBottomSheet() {
		}

		@Override
		@NotNull
		public String getEventName() {
			return BottomSheets.DefaultImpls.getEventName(this);
		}

		@Override
		@NotNull
		public Map<String, Object> getProperties() {
			return BottomSheets.DefaultImpls.getProperties(this);
		}

		@Override
		@NotNull
		public String getKey() {
			return key;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// Same rule as the other sheet: equality is by class, matching the fixed hashCode.
			if (!(o instanceof BottomSheets.SolbeVanBottomSheet)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return -333172197;
		}

		@Override
		public String toString() {
			return "SolbeVanBottomSheet";
		}

		static {
			INSTANCE = new BottomSheets.SolbeVanBottomSheet();
		}
	}
}
