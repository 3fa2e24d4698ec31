/*
 * Moves an object along a chain of Hermite cubic segments through points that each carry a
 * velocity. do_Initialize turns the four parallel lists into nodes, measures straight-line lengths
 * between neighbours, and optionally smooths the inner velocities. do_Update maps elapsed time to
 * a fraction of the total length. GetPosition then finds the segment holding that distance and
 * evaluates it. Only half of Duration is used as the running time.
 */
package com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.Movement;

import com.PelvoDor.PuzzleQuest2Android.PQ2;
import com.PelvoDor.PuzzleQuest2Android.Sage_Game.Object.GameObject;
import com.PelvoDor.PuzzleQuest2Android.Wrappers.Vector2;

import java.util.ArrayList;

public class RoundedNonuniformSplineMovement extends GameObjectMovement {
	public ArrayList<Integer> PointX = new ArrayList<Integer>();
	public ArrayList<Integer> PointY = new ArrayList<Integer>();
	public ArrayList<Integer> VelocityX = new ArrayList<Integer>();
	public ArrayList<Integer> VelocityY = new ArrayList<Integer>();
	public boolean Smoothing;

	long m_start;
	long m_duration;
	float m_maxDistance;
	ArrayList<Node> m_nodes = new ArrayList<Node>();

	// **********************************************
	// init
	// **********************************************
	public RoundedNonuniformSplineMovement() {
		super(MovementType.RoundedNonuniformSpline);
		Duration = 1000;
		Smoothing = false;
	}

	// **********************************************
	// GetPosition
	// **********************************************
	protected Vector2 GetPosition(float dt) {
		if (m_nodes.size() <= 0) {
			return new Vector2(0, 0);
		}
		if (m_nodes.size() == 1) {
			return m_nodes.get(0).m_position;
		}

		// dt is between 0 and 1
		float length = m_maxDistance;
		if (dt == 0) {
			// A fraction of exactly 0 becomes 0.033, so the first frame already sits slightly past
			// the first node.
			dt = 0.033f;
		}
		float dist = dt * length;

		// Find dist between nodes
		float sum = 0;
		int index = 0;
		// Skips whole segments that end before dist, leaving sum as the length before the chosen
		// segment. With segments 100 and 50 and dist 120, index becomes 1 and sum 100.
		while (index < m_nodes.size() - 1) {
			if (m_nodes.get(index).m_distance + sum < dist) {
				sum = sum + m_nodes.get(index).m_distance;
				++index;
			} else {
				break;
			}
		}

		// The loop can stop on the last node, so index is clamped to keep index+1 valid.
		if (index >= m_nodes.size() || (index + 1 >= m_nodes.size())) {
			index = m_nodes.size() - 2;
		}

		Node a = m_nodes.get(index);
		Node b = m_nodes.get(index + 1);

		// Guards the division below for two equal points; the change is written back into the
		// node.
		if (a.m_distance == 0) {
			a.m_distance = .001f;
		}

		// In the example above, wt = (120 - 100) / 50 = 0.4.
		float wt = (dist - sum) / a.m_distance;

		Vector2 tangentA = new Vector2();
		Vector2 tangentB = new Vector2();
		// Velocities become tangents by scaling with the current segment's length; both ends use
		// segment a's length.
		tangentA.x = a.m_velocity.x * a.m_distance;
		tangentA.y = a.m_velocity.y * a.m_distance;
		tangentB.x = b.m_velocity.x * a.m_distance;
		tangentB.y = b.m_velocity.y * a.m_distance;

		return GetPositionOnCubic(a.m_position, tangentA, b.m_position, tangentB, wt);
	}

	protected Vector2 GetPositionOnCubic(Vector2 pt1, Vector2 tangent1,
			Vector2 pt2, Vector2 tangent2, float t) {
		float tSquare = t * t;
		float tCube = tSquare * t;

		// Hermite basis: at t = 0 only b1 is 1, and at t = 1 only b2 is 1, so the segment passes
		// through both points.
		float b1 = 2.0f * tCube - 3.0f * tSquare + 1.0f;
		float b2 = -2.0f * tCube + 3.0f * tSquare;
		float b3 = tCube - 2.0f * tSquare + t;
		float b4 = tCube - tSquare;

		Vector2 ret = new Vector2();

		ret.x = pt1.x * b1 + pt2.x * b2 + tangent1.x * b3 + tangent2.x * b4;
		ret.y = pt1.y * b1 + pt2.y * b2 + tangent1.y * b3 + tangent2.y * b4;

		return ret;
	}

	protected void Smooth() {
		// Smooth the spline by fixing velocity at joins to be the average of
		// the outgoing and incoming angle.
		for (int i = 0; i < 4; ++i) {
			SmoothSpline();
		}
	}

	protected void SmoothSpline() {
		int numNodes = m_nodes.size();

		// Without an inner node there is nothing to smooth.
		if (numNodes < 3) {
			return;
		}

		Vector2 vel1 = new Vector2();
		Vector2 vel2 = new Vector2();
		Vector2 pos0 = new Vector2();
		Vector2 pos1 = new Vector2();
		Vector2 pos2 = new Vector2();
		Vector2 curveSec1 = new Vector2();
		Vector2 curveSec2 = new Vector2();

		for (int i = 1; i < numNodes - 1; ++i) {
			vel1 = m_nodes.get(i - 1).m_velocity;
			vel2 = m_nodes.get(i + 1).m_velocity;

			pos0 = m_nodes.get(i - 1).m_position;
			pos1 = m_nodes.get(i).m_position;
			pos2 = m_nodes.get(i + 1).m_position;

			float dist1 = m_nodes.get(i - 1).m_distance;
			float dist2 = m_nodes.get(i).m_distance;

			// Each inner velocity is rebuilt from both neighbouring segments, each side weighted
			// by the other side's length. In the same pass, node i reads the already updated
			// velocity of node i-1.
			curveSec1 = pos1.subtract(pos0).multiply(3.0f).divide(dist1)
					.subtract(vel1).multiply(dist2);

			curveSec2 = pos2.subtract(pos1).multiply(3.0f).divide(dist2)
					.subtract(vel2).multiply(dist1);

			m_nodes.get(i).m_velocity = (curveSec1.subtract(curveSec2))
					.divide(2.0f * (dist1 + dist2));
		}
	}

	// **********************************************
	// do_Initialize
	// **********************************************
	@Override
	protected void do_Initialize() {
		// Make sure they're all the same size!
		int size = PointX.size();
		if (size != PointY.size() || size != VelocityX.size()
				|| size != VelocityY.size()) {
			throw new IllegalArgumentException(
					"Parameter sizes must all be the same!");
		}

		for (int i = 0; i < size; ++i) {
			Node node = new Node();

			node.m_position.x = PointX.get(i);
			node.m_position.y = PointY.get(i);

			// Inputs are divided by 128, so a value of 128 gives 1.0.
			node.m_velocity.x = VelocityX.get(i) / 128.0f;
			node.m_velocity.y = VelocityY.get(i) / 128.0f;

			m_nodes.add(node);
		}

		// Compute distances
		int numNodes = m_nodes.size();
		for (int i = 0; i < numNodes - 1; ++i) {
			Node node1 = m_nodes.get(i);
			Node node2 = m_nodes.get(i + 1);

			node1.m_distance = (float) Math.sqrt(Math.pow(node2.m_position.x
					- node1.m_position.x, 2.0)
					+ Math.pow(node2.m_position.y - node1.m_position.y, 2.0));

			m_maxDistance += node1.m_distance;
		}

		int lastIndex = numNodes - 1;
		if (lastIndex >= 0 && m_nodes.size() > lastIndex) {
			m_nodes.get(lastIndex).m_distance = 0.0f;
		}

		// The default Duration of 1000 gives a 500 running time.
		m_duration = (long) (Duration * 0.5f);
		m_start = PQ2.xGetGameTime();

		if (Smoothing) {
			Smooth();
		}
	}

	// **********************************************
	// do_Update
	// **********************************************
	@Override
	protected boolean do_Update(GameObject go, long now) {
		long time = now - m_start;
		boolean isMoving = false;
		// With no nodes, the object is left in place and false is returned at once.
		if (m_nodes.size() > 0) {
			if (time >= m_duration) {
				Node node = m_nodes.get(m_nodes.size() - 1);

				go.SetPos(node.m_position.x, node.m_position.y);
			} else {
				float t = time / (float) m_duration;
				Vector2 pos = GetPosition(t);
				go.SetPos(pos.x, pos.y);
				isMoving = true;
			}
		}
		return isMoving;
	}
}
