/*
 * Wraps a JBullet physics world. createGround builds the collision configuration, dispatcher,
 * broadphase, solver and world with the given gravity, then adds a static ground box.
 * createIveArtifacts adds one box body per named artifact and records it by name in a static
 * table. clientMoveAndDisplay advances the world by the elapsed clock time, and the other methods
 * look a body up by name to read its pose, velocity or flags, or to apply forces, impulses,
 * velocities, damping and friction. createGround must run first, because localCreateRigidBody adds
 * to the static world. The world and the table are shared by all instances.
 */
package GalreFen;

import com.bulletphysics.collision.broadphase.BroadphaseInterface;
import com.bulletphysics.collision.broadphase.DbvtBroadphase;
import com.bulletphysics.collision.dispatch.CollisionDispatcher;
import com.bulletphysics.collision.dispatch.DefaultCollisionConfiguration;
import com.bulletphysics.collision.shapes.BoxShape;
import com.bulletphysics.collision.shapes.CollisionShape;
import com.bulletphysics.dynamics.DiscreteDynamicsWorld;
import com.bulletphysics.dynamics.DynamicsWorld;
import com.bulletphysics.dynamics.RigidBody;
import com.bulletphysics.dynamics.RigidBodyConstructionInfo;
import com.bulletphysics.dynamics.constraintsolver.ConstraintSolver;
import com.bulletphysics.dynamics.constraintsolver.SequentialImpulseConstraintSolver;
import com.bulletphysics.linearmath.Clock;
import com.bulletphysics.linearmath.DefaultMotionState;
import com.bulletphysics.linearmath.Transform;

import java.util.Hashtable;
import java.util.Random;

import javax.vecmath.Quat4f;
import javax.vecmath.Vector3f;

public class GalreFen_2 {

	Random rand = null;
	protected static DynamicsWorld dynamicsWorld = null;
	protected static Clock clock = new Clock();
	static DefaultCollisionConfiguration collision_config;
	static CollisionDispatcher dispatcher;
	static BroadphaseInterface overlappingPairCache;
	static ConstraintSolver constraintSolver;
	private static CollisionShape[] shapes;
	private static RigidBody[] bodies;
	/**
	 * Artifact name to body. Because the table is static, it survives repeated createIveArtifacts
	 * calls, and a repeated name replaces the earlier entry while the old body stays in the world.
	 * An unknown name yields null, so the per-body methods throw NullPointerException.
	 */
	private static Hashtable<String, RigidBody> HashBodyArtifact = new Hashtable<String, RigidBody>();
	/**
	 * Reused buffers: the pose getters return these same arrays each time, so a later call
	 * overwrites values returned earlier.
	 */
	private float[] Pos_XYZ = { 0f, 0f, 0f };
	private float[] Angle_WXYZ = { 0f, 0f, 0f ,0f};

	public static void createGround(float W, float H, float L, float OrigenX,
			float OrigenY, float OrigenZ, float Gx, float Gy, float Gz) {
		
		collision_config = new DefaultCollisionConfiguration();
		dispatcher = new CollisionDispatcher(collision_config);
		overlappingPairCache = new DbvtBroadphase();
		constraintSolver = new SequentialImpulseConstraintSolver();
		dynamicsWorld = new DiscreteDynamicsWorld(dispatcher,
				overlappingPairCache, constraintSolver, collision_config);
		dynamicsWorld.setGravity(new Vector3f(Gx,Gy,Gz));
		// BoxShape takes half extents, so the ground is 400 by 20 by 400, centred at y = -15 with
		// its top face at y = -5.
		CollisionShape groundShape = new BoxShape(new Vector3f(200, 10, 200));
		Transform groundTransform = new Transform();
		groundTransform.setIdentity();
		groundTransform.origin.set(0f, -15f, 0f);
		localCreateRigidBody(0, groundTransform,
				groundShape);

	}
	
	public void createIveArtifacts(String[] name,int n,float[] mass,float[] posX,float[] posY,float[] posZ,float[] sizeX,float[] sizeY,float[] sizeZ) {

		Transform offset = new Transform();
		Transform transform = null;
		Transform tmpTrans = new Transform();
		// These arrays are replaced on each call. Every input array must hold at least n entries.
		bodies = new RigidBody[n];
		shapes = new CollisionShape[n];

		System.out.println("Numero de Agentes: " + n);
		for (int j = 0; j < n; j++) { // for each Angent
			shapes[j] = new BoxShape(new Vector3f(sizeX[j], sizeY[j], sizeZ[j]));
			offset.setIdentity();
			transform = new Transform();
			transform.setIdentity();
			transform.origin.set(posX[j], posY[j], posZ[j]);
			// offset is the identity, so tmpTrans equals transform and places body j at (posX[j],
			// posY[j], posZ[j]).
			tmpTrans.mul(offset, transform);
			// A mass of 0 makes the body static; see localCreateRigidBody.
			bodies[j] = localCreateRigidBody(mass[j], tmpTrans, shapes[j]);
			HashBodyArtifact.put(name[j], bodies[j]);
		}
		System.out.println("HashBodyArtifact: " + HashBodyArtifact.size());
	}

	public void clientMoveAndDisplay() throws InterruptedException {
		float ms = getDeltaTimeMicroseconds();
		// 1/6 segundo en ms
		float minFPS = 166.66667f;
		// Caps the step. If 500000 has elapsed, ms becomes 166.66667 and the step is 166.66667 /
		// 10000, about 0.0167 (1/60). A reading of 50 gives 0.005.
		if (ms > minFPS) {
			ms = minFPS;
		}
		//simulate 1/60 segundo
		if (dynamicsWorld != null) {
			dynamicsWorld.stepSimulation(ms / 10000);
			// optional but useful: debug drawing
			dynamicsWorld.debugDrawWorld();
		}
		// Each call blocks for 166 ms, because the long cast truncates the fraction.
		Thread.sleep((long) minFPS);
	}

	public static RigidBody getIdShape(String nameAg) {
		return HashBodyArtifact.get(nameAg);
	}
	
	public void setForceToBody(String nameAg,float F1x,float F1y, float F1z,float F2x,float F2y,float F2z) {
		
		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		// The second vector is the point of application relative to the centre of mass, so an
		// off-centre point also produces torque.
		IDshape.applyForce(new Vector3f(F1x,F1y,F1z),new Vector3f(F2x,F2y,F2z));
	}

	public float[] getBodyangle(String nameAg) {
		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		Transform startTransformArtifac = new Transform();
		Quat4f out = new Quat4f();

		// Each component re-reads the world transform into the same Transform and quaternion. The
		// result is ordered w, x, y, z.
		Angle_WXYZ[0] = IDshape.getMotionState()
				.getWorldTransform(startTransformArtifac).getRotation(out).w;
		Angle_WXYZ[1] = IDshape.getMotionState()
				.getWorldTransform(startTransformArtifac).getRotation(out).x;
		Angle_WXYZ[2] = IDshape.getMotionState()
				.getWorldTransform(startTransformArtifac).getRotation(out).y;
		Angle_WXYZ[3] = IDshape.getMotionState()
				.getWorldTransform(startTransformArtifac).getRotation(out).z;
		return Angle_WXYZ;
	}

	public float[] getPosOfBodyArtifact(String nameAg) {

		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		Transform startTransformArtifac = new Transform();
		// The position is the origin of the motion state's world transform.
		Pos_XYZ[0] = IDshape.getMotionState()
				.getWorldTransform(startTransformArtifac).origin.x;
		Pos_XYZ[1] = IDshape.getMotionState()
				.getWorldTransform(startTransformArtifac).origin.y;
		Pos_XYZ[2] = IDshape.getMotionState()
				.getWorldTransform(startTransformArtifac).origin.z;
		return Pos_XYZ;
	}
	
	public int getColicionFlag(String nameAg) {

		RigidBody IDshape = HashBodyArtifact.get(nameAg);

		return IDshape.getCollisionFlags();
	}

	public float[] getAngularVelocity(String nameAg) {
		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		// Unlike the pose getters, this returns a new array on each call.
		float[] AngularVelo_XYZ = { 0f, 0f, 0f };
		Vector3f AngularVelo = new Vector3f();
		IDshape.getAngularVelocity(AngularVelo);
		AngularVelo_XYZ[0] = AngularVelo.x;
		AngularVelo_XYZ[1] = AngularVelo.y;
		AngularVelo_XYZ[2] = AngularVelo.z;
		return AngularVelo_XYZ;
	}
	
	public boolean activeObject(RigidBody IDshape) {

		// Returns false once Bullet has deactivated, or put to sleep, the body.
		return IDshape.isActive();
	}

	public void setAngulaFactors(String nameAg, float angFac) {
		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		// Scales how much torque turns the body; 0 stops rotation caused by forces.
		IDshape.setAngularFactor(angFac);
	}
	public void setAngularVelocitys(String nameAg,float AngVX,float AngVY,float AngVZ) {
		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		IDshape.setAngularVelocity(new Vector3f(AngVX,AngVY,AngVZ));
	}
	
	public void setDampings(String nameAg, float lin_damping,float ang_damping) {

		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		// Bullet clamps both damping values to the range 0 to 1.
		IDshape.setDamping(lin_damping, ang_damping);
	}
	
	public void setFrictions(String nameAg, float friction) {

		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		IDshape.setFriction(friction);
	}
	
	public void setInterpolationAngularVelocitys(String nameAg,float angvelX,float angvelY,float angvelZ){
		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		IDshape.setInterpolationAngularVelocity(new Vector3f(angvelX,angvelY,angvelZ));
	}
	
	public void setInterpolationLinearVelocitys(String nameAg,float LinInterVeloX,float LinInterVeloY,float LinInterVeloZ) {
		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		IDshape.setInterpolationLinearVelocity(new Vector3f(LinInterVeloX,LinInterVeloY,LinInterVeloZ));
	}
	
	public void setLinearVelocitys(String nameAg,float LinVeloX,float LinVeloY, float LinVeloZ) {
		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		IDshape.setLinearVelocity(new Vector3f(LinVeloX,LinVeloY,LinVeloZ));
	}
	
	public void applyCentralImpulses(String nameAg,float ImpulseX,float ImpulseY,float ImpulseZ) {
		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		// An impulse changes the velocity at once, while a central force accumulates until the
		// next simulation step.
		IDshape.applyCentralImpulse(new Vector3f(ImpulseX,ImpulseY,ImpulseZ));
	}
	
	public void applyCentralForces (String nameAg,float Fx,float Fy,float Fz) {
		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		IDshape.applyCentralForce(new Vector3f(Fx,Fy,Fz));
	}
	
	public void applyDampings   (String nameAg,float damping) {
		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		// Bullet's applyDamping takes this value as a time step and reduces the current velocities
		// by the body's stored damping factors.
		IDshape.applyDamping(damping);
	}
	
	public void applyImpulses (String nameAg,float ImpulX1,float ImpulY1,float ImpulZ1,float ImpulX2,float ImpulY2,float ImpulZ2) {
		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		// The first vector is the impulse and the second is its point relative to the centre of
		// mass.
		IDshape.applyImpulse(new Vector3f(ImpulX1,ImpulY1,ImpulZ1), new Vector3f(ImpulX2,ImpulY2,ImpulZ2));
	}

	public void applyTorques (String nameAg,float torqX,float tortqY,float torqZ) {
		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		IDshape.applyTorque(new Vector3f(torqX,tortqY,torqZ));
	}
	
	public void applyTorqueImpulses (String nameAg,float torqImpX,float torqImpY,float torqImpZ) {
		RigidBody IDshape = HashBodyArtifact.get(nameAg);
		IDshape.applyTorqueImpulse(new Vector3f(torqImpX,torqImpY,torqImpZ));
	}
	
	public static RigidBody localCreateRigidBody(float mass,
			Transform startTransform, CollisionShape shape) {

		// A zero mass gives a static body with zero inertia, which the simulation does not move.
		boolean isDynamic = (mass != 0f);

		Vector3f localInertia = new Vector3f(0f, 0f, 0f);
		if (isDynamic)
			shape.calculateLocalInertia(mass, localInertia);

		DefaultMotionState myMotionState = new DefaultMotionState(startTransform);

		RigidBodyConstructionInfo cInfo = new RigidBodyConstructionInfo(mass,
				myMotionState, shape, localInertia);

		RigidBody body = new RigidBody(cInfo);

		// Requires dynamicsWorld to be set by createGround; otherwise this throws
		// NullPointerException.
		dynamicsWorld.addRigidBody(body);

		return body;
	}

	public float getDeltaTimeMicroseconds() {
		// Reading and then resetting the clock means each call returns the time since the previous
		// call.
		float dt = clock.getTimeMicroseconds();
		clock.reset();
		return dt;
	}

	

}
