package com.PelvoDor.PuzzleQuest2Android.Utilities;

/**
 * Per-pixel stencil test settings. The nested enums list the comparison functions and the
 * operations applied to the stencil buffer.
 */
public class StencilOptions {

	public enum stencil_op {
		Keep,
		Zero,
		Replace,
		IncreaseSaturation,
		DecreaseSaturation,
		Invert,
		IncreaseWrap,
		DecreaseWrap
	}

	public enum stencil_func {
		Never,
		Less,
		Equal,
		LessEqual,
		Greater,
		NotEqual,
		GreaterEqual,
		Always
	}
	
	public static class AbstractStencilOptions
	{
		protected stencil_op fail_op_;
		protected stencil_op zfail_op_;
		protected stencil_op pass_op_;

		protected int write_mask_;

		protected stencil_func func_;
		protected int func_mask_;
		protected int reference_;		
		
		/**
		 * The defaults form a null stencil: all three ops are Keep and the function is Always, so
		 * the test passes and the buffer is left unchanged. The masks and the reference start at
		 * 0.
		 */
		public AbstractStencilOptions () {
			fail_op_ = stencil_op.Keep;
			zfail_op_ = stencil_op.Keep;
			pass_op_ = stencil_op.Keep;
			write_mask_ = 0;
			func_ = stencil_func.Always;
			func_mask_ = 0;
			reference_ = 0;
		}
	
		/**
		 * Copies every field, so equalsTo holds between the copy and its source right after
		 * construction.
		 */
		public AbstractStencilOptions (AbstractStencilOptions other) {
			fail_op_ = other.fail_op_;
			zfail_op_ = other.zfail_op_;
			pass_op_ = other.pass_op_;
			write_mask_ = other.write_mask_;
			func_ = other.func_;
			func_mask_ = other.func_mask_;
			reference_ = other.reference_;
		}
		
		/// Equality comparison operator.
		public boolean equalsTo (AbstractStencilOptions b)
		{
			return (this.fail_op_ == b.fail_op_
			&& this.zfail_op_ == b.zfail_op_
			&& this.pass_op_ == b.pass_op_
			&& this.write_mask_ == b.write_mask_
			&& this.func_ == b.func_
			&& this.func_mask_ == b.func_mask_
			&& this.reference_ == b.reference_);
		}
		
		/// Return true if this is a null stencil.
		public boolean is_null_stencil ()
		{
			// Masks and reference are ignored here, so options that differ only in those values
			// can all count as null stencils.
			return (fail_op_ == stencil_op.Keep
			&& zfail_op_ == stencil_op.Keep
			&& pass_op_ == stencil_op.Keep
			&& func_ == stencil_func.Always);
		}
		
		/// Inequality comparison operator.
		public boolean notEqualsTo (AbstractStencilOptions b)
		{
			// This is the exact negation of equalsTo. When a field is added, update both methods
			// together.
			return (this.fail_op_ != b.fail_op_
			|| this.zfail_op_ != b.zfail_op_
			|| this.pass_op_ != b.pass_op_
			|| this.write_mask_ != b.write_mask_
			|| this.func_ != b.func_
			|| this.func_mask_ != b.func_mask_
			|| this.reference_ != b.reference_);
		}
		
		/// Set the operation to perform when the stencil test fails.
		public void set_fail_op (stencil_op op)
		{
			fail_op_ = op;
		}
		
		/// Set boolean operation to perform per-pixel stencil test.
		public void set_func (stencil_func func)
		{
			func_ = func;
		}
		
		/// Set bitmask that is logical AND'd with stencil value on read for
		/// stencil test.
		public void set_func_mask (int mask)
		{
			func_mask_ = mask;
		}
		
		/// Set the operation to perform when the stencil test passes.
		public void set_pass_op (stencil_op op)
		{
			pass_op_ = op;
		}
		
		/// Set the desired reference value for stencil test.
		public void set_reference (int ref)
		{
			reference_ = ref;
		}
		
		/// Set bitmask that is logical AND'd with stencil value on write via
		/// stencil operation.
		public void set_write_mask (int mask)
		{
			write_mask_ = mask;
		}
		
		/// Set the operation to perform when the depth test fails.
		public void set_zfail_op (stencil_op op)
		{
			zfail_op_ = op;
		}
	};
}
