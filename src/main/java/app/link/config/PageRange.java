/*
 * Carries one setting's layout: a page, a span of storage rows, the channels it covers, an
 * internal value range, offsets and steps, a label and a description. There are no setters; only
 * the constructors write fields, and each overload fills a different subset while every other
 * field keeps its default. LinkFunctionEnum keeps these in its settings list, and
 * LinkFunctionDeserializer reads them from JSON as a List<PageRange>.
 */
package app.link.config;

import java.util.Arrays;

/**
 * Describes a link function setting.
 * 
 * @see LinkFunctionEnum#getSettings()
 *
 */
public  class PageRange {
        /**
         * Every int field defaults to -1 and keeps that value when the constructor used does not
         * take it, so a read -1 may mean either a supplied -1 or a field that was never set.
         */
        private int minInternalValue = -1;
        private int maxInternalValue = -1;
        private int internalOffset = -1;
        private int storageOffset = -1;
        private int internalStep = -1;
        private int rowStep = -1;
        private int valueStep = -1;
        private int valueOffset = -1;
        /**
         * Text fields default to the empty string, not null, unless a constructor is handed null.
         */
        private String label = "";
        private String description = "";
        private int minStorageRow = -1;
        private int maxStorageRow = -1;
        /**
         * Constructors that take channels keep the caller's array itself, and getChannels returns
         * it as is, so both sides share one array; a null argument is stored as null.
         */
        private int[] channels = {};
        private int page = -1;

        public PageRange() {
        }

    	public int[] getChannels() {
			return channels;
		}
		public int getValueOffset() {
			return valueOffset;
		}
		public int getRowStep() {
			return rowStep;
		}
		public int getStorageOffset() {
			return storageOffset;
		}
		public int getMaxInternalValue() {
			return maxInternalValue;
		}
		public int getMaxStorageRow() {
			return maxStorageRow;
		}
		public int getValueStep() {
			return valueStep;
		}
		public int getInternalStep() {
			return internalStep;
		}
		public int getInternalOffset() {
			return internalOffset;
		}
		public int getMinInternalValue() {
			return minInternalValue;
		}
		public int getMinStorageRow() {
			return minStorageRow;
		}
		
		public int getPage() {
			return page;
		}
		
		public String getLabel() {
			return label;
		}
		public String getDescription() {
			return description;
		}
		/**
		 * Prints only the page, the row span, the channels and the internal range, leaving out the
		 * offsets, steps, label and description. For example, new PageRange(2, 10, 12) prints
		 * [page: 2, minStorageRow:10, maxStorageRow:12, channels:[], minInternalValue:-1,
		 * maxInternalValue:-1].
		 */
		@Override
		public String toString() {
			return "[page: "+page+", minStorageRow:"+minStorageRow+", maxStorageRow:"+maxStorageRow+", channels:"+Arrays.toString(channels)
				+", minInternalValue:"+minInternalValue+", maxInternalValue:"+maxInternalValue+"]";
		}
        public PageRange(int page, int minStorageRow, int maxStorageRow) {
            this.page = page;
            this.minStorageRow = minStorageRow;
            this.maxStorageRow = maxStorageRow;
        }
        public PageRange(int page, int minStorageRow, int maxStorageRow, int[] channels) {
            this.page = page;
            this.minStorageRow = minStorageRow;
            this.maxStorageRow = maxStorageRow;
            this.channels = channels;
        }
        public PageRange(int page, int minStorageRow, int maxStorageRow, int[] channels,
                         int minInternalValue, int maxInternalValue) {
            this.page = page;
            this.minStorageRow = minStorageRow;
            this.maxStorageRow = maxStorageRow;
            this.channels = channels;
            this.minInternalValue = minInternalValue;
            this.maxInternalValue = maxInternalValue;
        }
		public PageRange(int page, int minStorageRow, int maxStorageRow, int[] channels,
                         int minInternalValue, int maxInternalValue, String label) {
            this.page = page;
            this.minStorageRow = minStorageRow;
            this.maxStorageRow = maxStorageRow;
            this.channels = channels;
            this.minInternalValue = minInternalValue;
            this.maxInternalValue = maxInternalValue;
            this.label = label;
        }
        /**
         * Takes no channels, so they stay empty; the nine-argument overload below takes the same
         * values with channels inserted after maxStorageRow.
         */
        public PageRange(int page, int minStorageRow, int maxStorageRow, int minInternalValue,
                         int maxInternalValue, int internalOffset, int storageOffset, String label) {
            this.page = page;
            this.minStorageRow = minStorageRow;
            this.maxStorageRow = maxStorageRow;
            this.minInternalValue = minInternalValue;
            this.maxInternalValue = maxInternalValue;
            this.internalOffset = internalOffset;
            this.storageOffset = storageOffset;
            this.label = label;
        }

        /**
         * This is the only constructor that sets internalStep, rowStep, valueStep, valueOffset and
         * description; it takes no channels, so channels stay an empty array.
         */
        public PageRange(int page, int minStorageRow, int maxStorageRow, int minInternalValue,
                        int maxInternalValue, int internalOffset, int storageOffset, int internalStep,
                        int rowStep, int valueStep, int valueOffset, String label, String description) {
            this.page = page;
            this.minStorageRow = minStorageRow;
            this.maxStorageRow = maxStorageRow;
            this.minInternalValue = minInternalValue;
            this.maxInternalValue = maxInternalValue;
            this.internalOffset = internalOffset;
            this.storageOffset = storageOffset;
            this.internalStep = internalStep;
            this.rowStep = rowStep;
            this.valueStep = valueStep;
            this.valueOffset = valueOffset;
            this.label = label;
            this.description = description;
        }

        public PageRange(int page, int minStorageRow, int maxStorageRow, int[] channels,
                        int minInternalValue, int maxInternalValue, int internalOffset,
                        int storageOffset, String label) {
            this.page = page;
            this.minStorageRow = minStorageRow;
            this.maxStorageRow = maxStorageRow;
            this.channels = channels;
            this.minInternalValue = minInternalValue;
            this.maxInternalValue = maxInternalValue;
            this.internalOffset = internalOffset;
            this.storageOffset = storageOffset;
            this.label = label;
        }
    }
