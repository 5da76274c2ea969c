/*
 * Action type whose one shown variant is a stateless singleton for opening the monthly checklist.
 */
package dashboard;

public interface MonthlyCheckListAction {
    final class OpenMonthlyCheckListAction implements MonthlyCheckListAction {
        public static final OpenMonthlyCheckListAction instance = new OpenMonthlyCheckListAction();

        /**
         * The constructor is private, so instance is the only object of this class that can exist.
         */
        private OpenMonthlyCheckListAction() {
            super();
        }

        @Override
        public boolean equals(Object o) {
            // Equality depends only on the type, so any OpenMonthlyCheckListAction equals this
            // one.
            if (this == o) {
                return true;
            }
            if (!(o instanceof OpenMonthlyCheckListAction)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is a constant to match the type-only equality.
            return 1874980501;
        }

        @Override
        public String toString() {
            return "OpenMonthlyCheckList";
        }
    }
}
